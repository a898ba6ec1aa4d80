// Stand-in for the ad-quality SDK's touch listener wrapper: a touch goes to the script callback, then to the
// listener the view had; it is handled when either handles it.
package com.ironsource.adqualitysdk.sdk.util;

import android.view.MotionEvent;
import android.view.View;

final class TouchDispatcher implements View.OnTouchListener {
    private final View.OnTouchListener origin;
    private final TouchListener callback;

    TouchDispatcher(View.OnTouchListener origin, TouchListener callback) {
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = callback.onTouch(this, view, event);
        return origin != null ? origin.onTouch(view, event) || handled : handled;
    }

    interface TouchListener {
        boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event);
    }
}
