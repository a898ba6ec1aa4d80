// Stand-in for the ad-quality SDK's receiver of a web view's messages (untyped web view and owner); every
// message is ignored unless a receiver takes it.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

interface EventHandler<W, A> {
    default void handleMessage(JSONObject data, Object webView, Object owner) {
    }

    default void handleMessage(JSONObject data, Object webView, Object tag, Object owner) {
    }

    default void sendMessage(JSONObject data, Object webView, Object owner) {
    }

    default void track(JSONObject data, Object webView, Object owner) {
    }

    default void track(JSONObject data, Object webView, Object tag, Object owner) {
    }

    default void updateTag(JSONObject data, Object webView, Object owner) {
    }

    default void storeTag(JSONObject data, Object webView, Object owner) {
    }

    default void storeTag(JSONObject data, Object webView, Object tag, Object owner) {
    }
}
