// Stand-in for the ad-quality SDK's base of ordering operators: numbers are compared by value, anything else
// as strings, and the sign of the comparison is tested.
package com.ironsource.adqualitysdk.sdk.util;

public abstract class OrderingOperator extends BinaryExpression {

    public OrderingOperator(ExpressionNode first, ExpressionNode second) {
        super(first, second);
    }

    abstract boolean checkValue(int comparison);

    @Override
    public ExpressionValue resolve(EvalContext ctx, CallContext call) {
        ExpressionValue first = getFirst().evaluate(ctx, call);
        ExpressionValue second = getSecond().evaluate(ctx, call);
        if (first.asNumber() != null && second.asNumber() != null) {
            return new ExpressionValue(checkValue(Double.compare(first.asNumber().doubleValue(), second.asNumber().doubleValue())));
        }
        return new ExpressionValue(checkValue(((String) first.getValue()).compareTo((String) second.getValue())));
    }
}
