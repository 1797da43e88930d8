/*
 * Screen that shows an amount, a title and either an image grid or the first video's thumbnail,
 * all passed in by the launching Intent, and starts a share of the title and link. onCreate reads
 * the extras and picks which of the two media views is visible. click handles the back icon and
 * the share button. Both the back icon and the back key open MainActivity and finish this screen.
 */
package com.tt.lookpic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pbq.imagepicker.bean.ImageItem;
import com.pbq.imagepicker.bean.VideoItem;
import com.tt.lookpic.R;
import com.tt.lookpic.adapter.ShareGridAdapter;
import com.tt.lookpic.tools.ThreePartyShareUtils;
import com.tt.lookpic.view.ShareGridView;

import java.util.List;

/**
 * * 注释：分享图片
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;
    @BindView(R.id.one_key_share)
    TextView oneKeyShare;
    @BindView(R.id.share_number)
    TextView shareNumber;
    @BindView(R.id.share_title)
    TextView shareTitle;
    @BindView(R.id.share_gridview)
    ShareGridView shareGridview;
    @BindView(R.id.share_video_show)
    ImageView shareVideoShow;

    private String money, title;
    private List<ImageItem> images;
    private ShareGridAdapter adapter;
    private List<VideoItem> videos;
    private String h5link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        initTitlebarCenter("分享图影");
        initTitlebarLeft(R.mipmap.icon_left_back);

        // These keys must match what the launching screen puts in; a missing string comes back
        // null, and setText then shows an empty field.
        money = getIntent().getStringExtra("money");
        title = getIntent().getStringExtra("title");
        h5link = getIntent().getStringExtra("h5link");
        shareNumber.setText(money);
        shareTitle.setText(title);
        // The lists are read back from Serializable extras with an unchecked cast to List.
        images = (List<ImageItem>) getIntent().getSerializableExtra("images");
        videos = (List<VideoItem>) getIntent().getSerializableExtra("videos");
        // A non-empty image list takes precedence: the grid is shown and the thumbnail hidden even
        // when videos are also present.
        if (images.size() > 0) {
            shareVideoShow.setVisibility(View.GONE);
            shareGridview.setVisibility(View.VISIBLE);
            adapter = new ShareGridAdapter(this, images);
            shareGridview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            shareVideoShow.setVisibility(View.VISIBLE);
            shareGridview.setVisibility(View.GONE);
            // Only the first video's path is loaded into the thumbnail; with no videos, the
            // ImageView stays visible but shows nothing.
            if(videos.size()>0){
                Glide.with(this).load(videos.get(0).getPath()).into(shareVideoShow);
            }

        }

    }


    @OnClick({R.id.titlebar_left, R.id.one_key_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left:
                // Empties the image list before leaving; the back-key path below does not.
                images.clear();
                startActivity(new Intent(ShareActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.one_key_share://一键分享
                // Passes only the title and h5link extras to the share helper, not the images or
                // videos.
                ThreePartyShareUtils.getInstance().share(this,title,h5link);
                break;
        }
    }

    //点击返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity instead of returning to the previous screen; any other key
        // returns false, so it is not consumed here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(ShareActivity.this, MainActivity.class));
            finish();
            return true;
        }
        return false;
    }
}
