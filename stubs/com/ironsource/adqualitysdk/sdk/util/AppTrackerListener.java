// Stand-in for the ad-quality SDK's listener of the app coming to the front or going to the background.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

interface AppTrackerListener {
    void onOpen(Activity activity);

    void onBackground();
}
