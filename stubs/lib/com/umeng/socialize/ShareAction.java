// Stand-in for ShareAction of the Umeng social SDK (share service; no registry serves it and the
// service is not rebuilt): open() shows a plain board with one button per platform, share() logs
// what would be handed to the platform (tag "ShareAction") and reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /**
     * Of the config, only position, title visibility and cancel-button visibility shape this
     * board; the item background shape and the indicator setting are stored but unused here,
     * whereas the Umeng SDK's board draws its menu with them.
     */
    public void open(ShareBoardConfig config) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        if (config.titleVisible) {
            TextView title = new TextView(activity);
            title.setText("分享到");
            board.addView(title);
        }
        for (final SHARE_MEDIA media : displayList) {
            Button button = new Button(activity);
            button.setText(media.label);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(media), media);
                    }
                }
            });
            board.addView(button);
        }
        if (config.cancelButtonVisible) {
            Button cancel = new Button(activity);
            cancel.setText("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            board.addView(cancel);
        }
        dialog.setContentView(board);
        dialog.getWindow().setGravity(config.position == ShareBoardConfig.SHAREBOARD_POSITION_CENTER
                ? Gravity.CENTER : Gravity.BOTTOM);
        dialog.show();
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Unlike the Umeng SDK, which hands the link to the platform's app and reports that app's
     * outcome, this never reaches a platform, and onError and onCancel are never called.
     */
    public void share() {
        Log.i("ShareAction", "share platform=" + platform + " link=" + web.getUrl()
                + " title=" + web.getTitle() + " description=" + web.getDescription());
        if (callback != null) {
            UMShareAPI.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(platform);
                    callback.onResult(platform);
                }
            });
        }
    }
}
