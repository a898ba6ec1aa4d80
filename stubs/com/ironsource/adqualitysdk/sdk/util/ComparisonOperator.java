// Stand-in for the ad-quality SDK's base of equality operators: numbers are compared by value and the sign
// of the comparison tested, strings by content, anything else by reference.
package com.ironsource.adqualitysdk.sdk.util;

public abstract class ComparisonOperator extends BinaryExpression {

    public ComparisonOperator(ExpressionNode first, ExpressionNode second) {
        super(first, second);
    }

    abstract boolean checkValue(int comparison);

    abstract boolean checkStrings(String first, String second);

    abstract boolean checkReferences(Object first, Object second);

    @Override
    public ExpressionValue resolve(EvalContext ctx, CallContext call) {
        ExpressionValue first = getFirst().evaluate(ctx, call);
        ExpressionValue second = getSecond().evaluate(ctx, call);
        if (first.asNumber() != null && second.asNumber() != null) {
            return new ExpressionValue(checkValue(Double.compare(first.asNumber().doubleValue(), second.asNumber().doubleValue())));
        }
        if (first.getValue() instanceof String && second.getValue() instanceof String) {
            return new ExpressionValue(checkStrings((String) first.getValue(), (String) second.getValue()));
        }
        return new ExpressionValue(checkReferences(first.getValue(), second.getValue()));
    }
}
