/*
 * Shows the app version string from DevicesUtils under a "关于图影" title bar.
 */
package com.tt.lookpic.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tt.lookpic.R;
import com.tt.lookpic.tools.DevicesUtils;

/**
 * 关于图影界面
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;
    @BindView(R.id.about_code)
    TextView aboutCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initTitlebarCenter("关于图影");
        initTitlebarLeft(R.mipmap.icon_left_back);
        // The version is read once, when the screen is created.
        aboutCode.setText(DevicesUtils.getAPPVersion());
    }

    /**
     * Bound through ButterKnife; it only finishes this activity, returning to the screen below it.
     */
    @OnClick(R.id.titlebar_left)
    public void click() {
        finish();
    }
}
