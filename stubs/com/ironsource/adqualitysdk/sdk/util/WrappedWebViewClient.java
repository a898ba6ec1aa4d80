// Stand-in for the ad-quality SDK's web view client wrapper: page events go to the added client, then to the
// client the web view had.
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WrappedWebViewClient extends WebViewClient implements ConnectorProxy.EventCallback {
    private final WebViewClient existing;
    private final WebViewClient added;

    WrappedWebViewClient(WebViewClient existing, WebViewClient added) {
        this.existing = existing;
        this.added = added;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        added.onPageStarted(view, url, favicon);
        if (existing != null) {
            existing.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        added.onPageFinished(view, url);
        if (existing != null) {
            existing.onPageFinished(view, url);
        }
    }
}
