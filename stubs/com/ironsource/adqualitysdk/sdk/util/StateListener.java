// Stand-in for the ad-quality SDK's listener a script binds to a state change: run, it runs the script payload with
// its arguments, at once when immediate is set (as the slice's other listeners do), else posted.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class StateListener implements Runnable {
    private final boolean immediate;
    private final PayloadTask task;

    StateListener(WebViewBindings bindings, boolean immediate, Payload payload, EvalContext evalContext, CallContext callContext, List<Object> args) {
        this.immediate = immediate;
        this.task = new PayloadTask(args, payload, evalContext, callContext);
    }

    @Override
    public void run() {
        if (immediate) {
            task.run();
        } else {
            TaskRunner.post(task);
        }
    }
}
