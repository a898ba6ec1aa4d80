// Stand-in for the ad-quality SDK's task run when an activity resumes, twin of ActivityPauseTask: it records the
// activity with the listener's config source.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

final class ActivityResumeTask extends Task {
    private final ActivityLifecycleListener owner;
    private final Activity activity;

    ActivityResumeTask(ActivityLifecycleListener owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.configSource.trackActivity(activity.getClass().getName(), ActivityLifecycleListener.buildActivityInfo(activity));
    }
}
