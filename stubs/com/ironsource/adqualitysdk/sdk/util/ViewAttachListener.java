// Stand-in for the ad-quality SDK's listener of views being attached and detached.
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

interface ViewAttachListener {
    void onAttach(View view);

    void onDetach(View view);
}
