// Stand-in for the ad-quality SDK's web chrome client wrapper: progress goes to the added client, then to the
// client the web view had.
package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WrappedWebChromeClient extends WebChromeClient implements ConnectorProxy.EventCallback {
    private final WebChromeClient existing;
    private final WebChromeClient added;

    WrappedWebChromeClient(WebChromeClient existing, WebChromeClient added) {
        this.existing = existing;
        this.added = added;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        added.onProgressChanged(view, newProgress);
        if (existing != null) {
            existing.onProgressChanged(view, newProgress);
        }
    }
}
