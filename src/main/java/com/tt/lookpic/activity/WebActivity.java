/*
 * Opens a page in a WebView; the title and the address both come from the starting Intent's
 * extras, and a left title bar icon closes the screen.
 */
package com.tt.lookpic.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.tt.lookpic.R;

/**
 * 网页详情：标题取 "webtitle"，地址取 "web"
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initTitlebarLeft(R.mipmap.icon_left_back);
        initTitlebarCenter(getIntent().getStringExtra("webtitle"));
        titlebar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Looked up by hand after setContentView, since this activity does not use the binding
        // library.
        webView = (WebView) findViewById(R.id.web_webview);
        webView.loadUrl(getIntent().getStringExtra("web"));
    }
}
