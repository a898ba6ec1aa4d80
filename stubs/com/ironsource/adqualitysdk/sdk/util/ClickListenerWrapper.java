// Stand-in for the ad-quality SDK's click listener wrapper: a click goes to the script callback, then to the
// listener the view had.
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

final class ClickListenerWrapper implements View.OnClickListener {
    private final View.OnClickListener origin;
    private final ClickCallback callback;

    ClickListenerWrapper(View.OnClickListener origin, ClickCallback callback) {
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(this, view);
        if (origin != null) {
            origin.onClick(view);
        }
    }

    interface ClickCallback {
        void onClick(ClickListenerWrapper wrapper, View view);
    }
}
