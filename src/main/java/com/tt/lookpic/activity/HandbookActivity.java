/*
 * Shows a bundled HTML guide in a WebView under a title bar whose left icon closes the screen.
 */
package com.tt.lookpic.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tt.lookpic.R;

/**
 * 配图指南：显示 assets 里的 handbook.html
 */
public class HandbookActivity extends BaseActivity {

    @BindView(R.id.handbook_web)
    WebView webView;
    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handbook);
        // Binding must follow setContentView so that the views exist, and it must come before
        // loadUrl, which uses the bound webView.
        ButterKnife.bind(this);
        initTitlebarLeft(R.mipmap.icon_left_back);
        initTitlebarCenter("配图指南");
        webView.loadUrl("file:///android_asset/handbook.html");
    }

    @OnClick(R.id.titlebar_left)
    public void click() {
        finish();
    }
}
