// Stand-in for the ad-quality SDK's base of the activity event senders: untyped events in, typed by web view and activity.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

abstract class ActivityCallbackBase {
    public abstract void onViewEvent(JSONObject json, Object webView, Object owner);

    public abstract void onTouchEvent(JSONObject json, Object webView, Object owner);

    public abstract void onKeyEvent(JSONObject json, Object webView, Object owner);

    public abstract void onPageEvent(JSONObject json, Object webView, Object owner);

    public abstract void onScrollEvent(JSONObject json, Object webView, Object owner);

    public abstract void onViewEventWithExtra(JSONObject json, Object webView, Object extra, Object owner);

    public abstract void onKeyEventWithExtra(JSONObject json, Object webView, Object extra, Object owner);

    public abstract void onScrollEventWithExtra(JSONObject json, Object webView, Object extra, Object owner);

    public abstract void onSystemPageEvent(JSONObject json, WebView webView, Activity owner);

    public abstract void onSystemTouchEvent(JSONObject json, WebView webView, Activity owner);

    public abstract void onSystemViewEventWithExtra(JSONObject json, WebView webView, Object extra, Activity owner);

    public abstract void onSystemKeyEventWithExtra(JSONObject json, WebView webView, Object extra, Activity owner);

    public abstract void onSystemKeyEvent(JSONObject json, WebView webView, Activity owner);

    public abstract void onSystemScrollEvent(JSONObject json, WebView webView, Activity owner);

    public abstract void onSystemTouchEventWithExtra(JSONObject json, WebView webView, Object extra, Activity owner);

    public abstract void onSystemViewEvent(JSONObject json, WebView webView, Activity owner);
}
