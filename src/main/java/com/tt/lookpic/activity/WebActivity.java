package com.tt.lookpic.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
        webView = (WebView) findViewById(R.id.web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        //页面内的链接继续在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web"));
    }
}
