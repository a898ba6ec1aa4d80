// Stand-in for the ad-quality SDK's callback of activity resumes and pauses.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

interface ActivityCallback {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
