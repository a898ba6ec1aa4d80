// Stand-in for the ad-quality SDK's web view message tracker used by WebViewTracker: its owner is the
// web view's activity.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.webkit.WebView;

final class WebViewObserver extends WebViewMessageTracker<Activity> {
    @Override
    Activity getOwner(WebView view) {
        return ActivityUtils.findActivity(view);
    }
}
