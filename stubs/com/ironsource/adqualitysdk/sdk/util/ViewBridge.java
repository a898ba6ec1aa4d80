// Stand-in for the ad-quality SDK's bridge that tells a tracked web view's page about the tracker. The stand-in
// injects nothing into the page.
package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

final class ViewBridge {
    private final String baseMessageUrl;
    private final boolean httpEnabled;

    ViewBridge(String baseMessageUrl, boolean httpEnabled) {
        this.baseMessageUrl = baseMessageUrl;
        this.httpEnabled = httpEnabled;
    }

    void notifyView(WebView view) {
    }
}
