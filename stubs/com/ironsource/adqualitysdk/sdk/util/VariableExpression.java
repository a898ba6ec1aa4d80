// Stand-in for the ad-quality SDK's variable reference node: it reads the named variable of the context.
package com.ironsource.adqualitysdk.sdk.util;

public class VariableExpression extends ExpressionNode {
    private final String key;

    public VariableExpression(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    @Override
    public ExpressionValue resolve(EvalContext ctx, CallContext call) {
        return new ExpressionValue(ctx.get(key));
    }
}
