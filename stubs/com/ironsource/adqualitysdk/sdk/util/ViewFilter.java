// Stand-in for the ad-quality SDK's filter of views to track.
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

interface ViewFilter {
    boolean accepts(View view);
}
