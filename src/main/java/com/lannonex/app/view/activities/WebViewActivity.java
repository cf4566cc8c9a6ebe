/*
 * Shows a page of the app's website in a WebView once the network is available. bindViews caches
 * the views, clears the cache and history, and enables JavaScript and DOM storage. onLayoutReady
 * hides the progress layout when a page finishes loading. Both of these must run after bindViews
 * has set webView.
 */
package com.lannonex.app.view.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.config.ApiUrls;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;

public class WebViewActivity extends NetworkActivity
{
    private WebView webView;
    private LinearLayout progressLayout;

    @Override
    public void onNetworkAvailable() {

        super.onNetworkAvailable();

        if (getIntent() != null && getIntent().getStringExtra("URL") != null)
        {
            // A leading slash is dropped before appending, so "/about" and "about" both produce
            // the website base URL followed by "about".
            if(getIntent().getStringExtra("URL").startsWith("/"))
            {
                webView.loadUrl(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + getIntent().getStringExtra("URL").substring(1));
            }
            else
            {
                webView.loadUrl(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + getIntent().getStringExtra("URL"));
            }
        }
    }

    @Override
    protected void bindViews() {

        webView = findViewById(R.id.webview);

        progressLayout = findViewById(R.id.layout_progress);

        // Clearing the cache and history means each opening starts fresh, and back navigation
        // stays within this visit.
        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    protected void onLayoutReady() {

        super.onLayoutReady();

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back first walks the WebView's own history and closes the screen only when none is left.
        if(webView.canGoBack()) {
            webView.goBack();
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
    }
}
