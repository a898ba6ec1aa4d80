// Stand-in for the ad-quality SDK's report of an activity event; the event was already passed to the monitor,
// and the stand-in sends no report of its own.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

final class ActivityReportTask extends Task {
    ActivityReportTask(ActivityEventTracker tracker, String eventName, Activity activity) {
    }

    @Override
    public void run() {
    }
}
