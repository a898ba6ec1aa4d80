// Stand-in for the ad-quality SDK's script payload: one named entry of an ad unit's script, linked to the
// entry read before it. The slice holds no script parser, so a stand-in payload runs no script.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

import java.util.List;

public class Payload {
    private final String name;
    private final JSONObject body;
    private final Payload previous;

    public Payload(String group, String unitName, String name, JSONObject body, Payload previous) {
        this.name = name;
        this.body = body;
        this.previous = previous;
    }

    public String getName() {
        return name;
    }

    public ExpressionValue execute(EvalContext evalContext, CallContext callContext, List args) {
        return new ExpressionValue(null);
    }
}
