// Stand-in for the ad-quality SDK's posted run of a layout change listener's payload.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class LayoutChangeTask extends Task {
    private final LayoutChangeListener listener;
    private final List args;

    LayoutChangeTask(LayoutChangeListener listener, List args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public void run() {
        listener.payload.execute(listener.evalContext, listener.callContext, args);
    }
}
