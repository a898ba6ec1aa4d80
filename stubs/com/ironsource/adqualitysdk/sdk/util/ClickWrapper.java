// Stand-in for the ad-quality SDK's wrapper that hands a script callback on to the callback it wraps.
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

final class ClickWrapper implements ClickListenerWrapper.ClickCallback {
    private final ClickListenerWrapper.ClickCallback callback;

    ClickWrapper(ClickListenerWrapper.ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(ClickListenerWrapper wrapper, View view) {
        callback.onClick(wrapper, view);
    }
}
