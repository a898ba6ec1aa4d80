// Stand-in for the ad-quality SDK's base of arithmetic operators: both operands as numbers, then calculate.
package com.ironsource.adqualitysdk.sdk.util;

public abstract class NumericOperator extends BinaryExpression {

    public NumericOperator(ExpressionNode first, ExpressionNode second) {
        super(first, second);
    }

    public abstract Number calculate(Number first, Number second);

    @Override
    public ExpressionValue resolve(EvalContext ctx, CallContext call) {
        return new ExpressionValue(calculate(getFirst().evaluate(ctx, call).asNumber(), getSecond().evaluate(ctx, call).asNumber()));
    }
}
