// Stand-in for the ad-quality SDK's monitor of activity and web view events: it passes each event to the
// manager's ad unit scripts.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

class EventMonitor {
    private final AdQualityManager manager;

    EventMonitor(AdQualityManager manager) {
        this.manager = manager;
    }

    static void track(EventMonitor monitor, String event, boolean flag, boolean sync, List<?> args) {
        monitor.manager.sendEventWithArgs(event, new ArrayList<Object>(args));
    }

    // An empty or missing list allows every activity.
    static boolean isActivityAllowed(Activity activity, List<String> allowed) {
        return allowed == null || allowed.isEmpty() || allowed.contains(activity.getClass().getName());
    }
}
