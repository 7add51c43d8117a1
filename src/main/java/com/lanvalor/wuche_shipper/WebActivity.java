/*
 * Shows one web page in a WebView, using the "title" extra for the app bar and the "url" extra as
 * the page to load.
 */
package com.lanvalor.wuche_shipper;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 网页：标题和地址由 "title"、"url" 传入
 */
public class WebActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
