// Stand-in for the ad-quality SDK's tracker of touches on the app's views; nothing in the slice feeds it, so its
// last touch session is empty.
package com.ironsource.adqualitysdk.sdk.util;

final class ViewTouchTracker {
    private static final ViewTouchTracker INSTANCE = new ViewTouchTracker();
    private final SessionInfo lastTouch = new SessionInfo(0, 0, 0L, 0L);

    static ViewTouchTracker getInstance() {
        return INSTANCE;
    }

    SessionInfo getLastTouch() {
        return lastTouch;
    }
}
