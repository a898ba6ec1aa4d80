// Stand-in for the ad-quality SDK's tracker of one web view's page messages: it keeps its listeners and whether it
// is tracking. The stand-in hooks nothing into the page, so no message reaches the listeners.
package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

final class ViewTracker {
    private final WebView view;
    private final List<TrackerListener> listeners = new ArrayList<>();
    private final SessionInfo session = new SessionInfo(0, 0, 0L, 0L);
    private boolean tracking;

    private ViewTracker(WebView view) {
        this.view = view;
    }

    static ViewTracker create(WebView view, String name) {
        return new ViewTracker(view);
    }

    WebView getView() {
        return view;
    }

    SessionInfo getSession() {
        return session;
    }

    void addListener(TrackerListener listener) {
        listeners.add(listener);
    }

    void removeListener(TrackerListener listener) {
        listeners.remove(listener);
    }

    boolean isTracking() {
        return tracking;
    }

    void start() {
        tracking = true;
    }

    void stop() {
        tracking = false;
    }
}
