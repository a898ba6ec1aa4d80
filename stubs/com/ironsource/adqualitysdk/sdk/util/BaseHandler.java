// Stand-in for the ad-quality SDK's base of script statements (its own class is not in the slice).
package com.ironsource.adqualitysdk.sdk.util;

public abstract class BaseHandler {

    public abstract ExpressionValue execute(EvalContext context, CallContext callContext);

    // Statements reached before the context's current position; a plain statement counts none.
    public int lengthAt(EvalContext context) {
        return 0;
    }

    // Statements this one spans; a plain statement is one.
    public int minLength() {
        return 1;
    }
}
