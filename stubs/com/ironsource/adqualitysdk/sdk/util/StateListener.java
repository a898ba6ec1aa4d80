// Stand-in for the ad-quality SDK's listener a script binds to a state change: run, it runs the script payload with
// its arguments, at once when async is set (as the slice's other listeners do), else posted.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

final class StateListener implements Runnable {
    private final boolean async;
    private final PayloadTask task;

    StateListener(WebViewBindings bindings, boolean async, Payload payload, EvalContext evalContext, CallContext callContext, List<Object> args) {
        this.async = async;
        this.task = new PayloadTask(args, payload, evalContext, callContext);
    }

    @Override
    public void run() {
        if (async) {
            task.run();
        } else {
            TaskRunner.post(task);
        }
    }
}
