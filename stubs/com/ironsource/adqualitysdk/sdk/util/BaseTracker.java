// Stand-in for the ad-quality SDK's base of view trackers: it receives the typed messages of tracked web views.
// The stand-in records nothing, so every message is ignored.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

abstract class BaseTracker {
    protected abstract String describe(Object object);

    void track(JSONObject data, View view, Object owner) {
    }

    void handleMessage(JSONObject data, WebView webView, Activity activity) {
    }

    void handleMessage(JSONObject data, WebView webView, Object tag, Activity activity) {
    }

    void sendMessage(JSONObject data, WebView webView, Activity activity) {
    }

    void track(JSONObject data, WebView webView, Activity activity) {
    }

    void track(JSONObject data, WebView webView, Object tag, Activity activity) {
    }

    void updateTag(JSONObject data, WebView webView, Activity activity) {
    }

    void storeTag(JSONObject data, WebView webView, Activity activity) {
    }

    void storeTag(JSONObject data, WebView webView, Object tag, Activity activity) {
    }
}
