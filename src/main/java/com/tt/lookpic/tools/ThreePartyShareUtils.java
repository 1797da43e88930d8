/*
 * Opens a Umeng share board limited to WeChat chat and WeChat moments. share builds a board config
 * and shows the board. Only when a platform is picked does it build a web link with the given
 * title and URL, a fixed description and an icon thumbnail, and share that link to the chosen
 * platform. One listener is shared by every share and shows a toast on success.
 */
package com.tt.lookpic.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tt.lookpic.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ThreePartyShareUtils {

  private static ThreePartyShareUtils threePartyShareUtils;


  private ThreePartyShareUtils() {
  }

  public static ThreePartyShareUtils getInstance() {
    if(threePartyShareUtils == null) {
      threePartyShareUtils= new ThreePartyShareUtils();
    }
    return threePartyShareUtils;
  }

  /**
   * Only onResult acts, by showing a toast; start, error and cancel are ignored.
   */
  private final UMShareListener umShareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {

      ToastUtils.show(platform + " 分享成功");

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
  };

  private SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{

      SHARE_MEDIA.WEIXIN,
      SHARE_MEDIA.WEIXIN_CIRCLE,
  };

  public void share(Context context,String title,String targetUrl) {
    ShareBoardConfig config = new ShareBoardConfig();
    // This center position is overwritten by the bottom position set a few lines later, so the
    // board opens at the bottom.
    config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
    config.setCancelButtonVisibility(true);
    config.setTitleVisibility(false);

    config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
    config.setIndicatorVisibility(false);

    // The context is cast to Activity, so passing any other Context throws ClassCastException
    // here.
    new ShareAction((Activity) context).setDisplayList(displaylist)
        .setShareboardclickCallback(new ShareBoardlistener() {
          @Override
          public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
            // The icon is decoded on each click inside the callback, so nothing is loaded if the
            // board is dismissed.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share);
            UMImage image = new UMImage(context, bmp);
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(title);
            web.setThumb(image);
            web.setDescription("我正在图影转转 【想赚就转】我有我转转，你有你也来！" + "\n");
            new ShareAction((Activity) context).setPlatform(platform).withMedia(web)
                .setCallback(umShareListener).share();
          }
        }).open(config);
  }

}
