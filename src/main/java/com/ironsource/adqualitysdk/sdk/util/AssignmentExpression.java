/*
 * Represents an assignment node in an expression tree. Evaluating it runs the right-hand
 * expression, stores the resulting raw value in the evaluation context under the left variable's
 * key, and returns that same result, so an assignment can sit inside a larger expression. Its text
 * form joins the two sides with a separator decoded at run time, and equality and hashing depend
 * on both sides.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

public final class AssignmentExpression extends ExpressionNode {

    private final VariableExpression left;
    private final ExpressionNode right;

    public AssignmentExpression(VariableExpression left, ExpressionNode right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final ExpressionValue resolve(EvalContext ec, CallContext scope) {
        
        // The right side is evaluated first, so if it throws, nothing is stored for the key.
        ExpressionValue v = right.evaluate(ec, scope);
        // The unwrapped value goes into the context rather than the ExpressionValue wrapper.
        ec.put(left.getKey(), v.getValue());
        
        // The caller gets the same wrapper instance that the right side produced, not a copy.
        return v;
    }

    @Override
    public final String toString() {
        // TextUtils.indexOf finds nothing in empty text and returns -1, so the length passed is 3.
        // Only the first 3 of the 4 decoded chars are kept.
        return left + decodeText("\uC2D7\u3E39\uD2C4\uDA65", 4 + TextUtils.indexOf("", '0', 0, 0)).intern() + right;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssignmentExpression that = (AssignmentExpression) o;

        if (left != null ? !left.equals(that.left) : that.left != null) return false;
        return right != null ? right.equals(that.right) : that.right == null;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, where a null side contributes 0, which matches the
        // null handling in equals.
        int result = left != null ? left.hashCode() : 0;
        result = 31 * result + (right != null ? right.hashCode() : 0);
        return result;
    }

    public final VariableExpression getLeft() {
        return left;
    }

    // Decodes an obfuscated string literal (16-round block cipher over char pairs).
    private static java.lang.String decodeText(java.lang.String s, int len) {
        // Input is consumed in char pairs, so an odd-length string would read past the end at
        // index + 1.
        char[] encodedChar = (char [])(s == null ? s : s.toCharArray());
        char[] result;
        // ByteCipher.index is a shared static cursor, so the lock stops concurrent decoders from
        // moving it under each other.
        synchronized (com.ironsource.adqualitysdk.sdk.util.ByteCipher.lock) {
            result = new char[encodedChar.length];
            com.ironsource.adqualitysdk.sdk.util.ByteCipher.index=0;
            char[] temp = new char[2];
            while (com.ironsource.adqualitysdk.sdk.util.ByteCipher.index < encodedChar.length) {
                temp[0] = encodedChar[com.ironsource.adqualitysdk.sdk.util.ByteCipher.index];
                temp[1] = encodedChar[com.ironsource.adqualitysdk.sdk.util.ByteCipher.index + 1];
                // Each pair is mixed through 16 rounds keyed by k1 to k4. The running sum starts
                // at 0xE374 and drops by 0x9E37 every round.
                int sum2 = 0xE374;

                for (int i= 0; i < 16; i++) {
                    temp[1] -= ((((temp[0] << 4) +  k2) ^ (temp[0] + sum2)) ^ ((temp[0] >>> 5) + k1 )) ;
                    temp[0] -= ((((temp[1] << 4) +  k3) ^ (temp[1] + sum2)) ^ ((temp[1] >>> 5) + k4)) ;
                    sum2 -= 0x9E37;
                }
                result[com.ironsource.adqualitysdk.sdk.util.ByteCipher.index] = temp[0];
                result[com.ironsource.adqualitysdk.sdk.util.ByteCipher.index + 1] = temp[1];

                com.ironsource.adqualitysdk.sdk.util.ByteCipher.index += 2;
            }
            // Only the first len chars are returned, which drops any padding the pairing added.
            return new String(result, 0, len);
        }
    }

    private static char k2 = '\uf99a';
    private static char k1 = '\u905b';
    private static char k4 = '\ud7ac';
    private static char k3 = '\ud00d';
}
