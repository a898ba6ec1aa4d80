// Stand-in for the ad-quality SDK's base of web view message trackers: it passes each message, with its web
// view and owner, to the receiver it was given.
package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

import org.json.JSONObject;

abstract class BaseWebTracker {
    private EventHandler callback = new EventHandler() {
    };

    void setCallback(EventHandler callback) {
        this.callback = callback;
    }

    public abstract String getBaseUrl(Object tracker);

    public void handleMessage(JSONObject data, Object webView, Object owner) {
        callback.handleMessage(data, webView, owner);
    }

    public void processMessage(JSONObject data, Object webView, Object owner) {
        callback.sendMessage(data, webView, owner);
    }

    void dispatch(JSONObject data, WebView webView, SessionInfo session, Object owner) {
        callback.handleMessage(data, webView, session, owner);
    }

    void dispatchListener(JSONObject data, WebView webView, TrackerListener listener, Object owner) {
        callback.track(data, webView, listener, owner);
    }
}
