// Stand-in for the ad-quality SDK's wrapper that hands a script callback on to the callback it wraps.
package com.ironsource.adqualitysdk.sdk.util;

import android.view.MotionEvent;
import android.view.View;

final class TouchWrapper implements TouchDispatcher.TouchListener {
    private final TouchDispatcher.TouchListener callback;

    TouchWrapper(TouchDispatcher.TouchListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event) {
        return callback.onTouch(dispatcher, view, event);
    }
}
