// Stand-in for the ad-quality SDK's posted run of an attach listener's payload.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class DispatchTask extends Task {
    private final AttachListener listener;
    private final Payload payload;
    private final List args;

    DispatchTask(AttachListener listener, Payload payload, List args) {
        this.listener = listener;
        this.payload = payload;
        this.args = args;
    }

    @Override
    public void run() {
        payload.execute(listener.evalContext, listener.callContext, args);
    }
}
