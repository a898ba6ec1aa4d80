// Stand-in for the ad-quality SDK's task that runs a script payload with its arguments.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.List;

public class PayloadTask extends Task {
    private final List<Object> args;
    private final Payload payload;
    private final EvalContext evalContext;
    private final CallContext callContext;

    public PayloadTask(List<Object> args, Payload payload, EvalContext evalContext, CallContext callContext) {
        this.args = args;
        this.payload = payload;
        this.evalContext = evalContext;
        this.callContext = callContext;
    }

    public PayloadTask(Payload payload, EvalContext evalContext, CallContext callContext) {
        this(new ArrayList<Object>(), payload, evalContext, callContext);
    }

    @Override
    public void run() {
        payload.execute(evalContext, callContext, args);
    }
}
