// Stand-in for the ad-quality SDK's tracker of the app's current activity; it keeps its listeners. Nothing in the
// slice starts it, so it knows no current activity.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private final List<AppTrackerListener> listeners = new ArrayList<>();
    private Activity activity;

    static ActivityTracker getInstance() {
        return INSTANCE;
    }

    Activity getActivity() {
        return activity;
    }

    synchronized void register(AppTrackerListener listener) {
        listeners.add(listener);
    }
}
