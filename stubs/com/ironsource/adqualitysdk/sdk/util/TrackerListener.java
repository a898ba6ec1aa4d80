// Stand-in for the ad-quality SDK's listener of a tracked web view's page messages.
package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

interface TrackerListener {
    void onPageCommand(WebView webView, String tag, String message);

    void onPageEvent(WebView webView, String tag, boolean isAppInForeground);

    void onViewDetach(WebView webView);

    void onError(WebView webView, String error);
}
