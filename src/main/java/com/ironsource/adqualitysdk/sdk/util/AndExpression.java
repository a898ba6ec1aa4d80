/*
 * Evaluates a logical AND over the two child nodes kept by BinaryExpression and supplies a short
 * text form through describe. resolve turns each child's ExpressionValue into a boolean and wraps
 * the outcome in a new ExpressionValue. describe gets its text from decodeString, which works on
 * shared static state under AndDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class AndExpression extends BinaryExpression {
    private static int callSeed = 1;
    private static char keyA = '\ua6df';
    private static char keyB = '\u3655';
    private static char keyC = '\ufe95';
    private static int callCounter;
    private static char keyD = '\u505a';

    public AndExpression(ExpressionNode first, ExpressionNode second) {
        super(first, second);
    }

    @Override
    public final ExpressionValue resolve(EvalContext context, CallContext callContext) {
        // Java's && short-circuits: when the first child's asBoolean is false, the second child is
        // never evaluated, so any side effect it carries does not happen.
        return new ExpressionValue(getFirst().evaluate(context, callContext).asBoolean() && getSecond().evaluate(context, callContext).asBoolean());
    }

    @Override
    public final String describe() {
        int step = callSeed + 111;
        callCounter = step % 128;
        return decodeString("\u03f3\ua437",
                (step % 2 != 0 ? 63 : 3) != 63 ? (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2
                : 4 / (ViewConfiguration.getMaximumFlingVelocity() - 101)).intern();
    }

    // Decodes an encoded string literal, two chars at a time, with 16 rounds of a TEA-style cipher.
    private static String decodeString(String str, int length) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // AndDecodeState.index is static and shared, so the lock keeps concurrent decodes from
        // moving each other's position.
        synchronized (AndDecodeState.lock) {
            char[] output = new char[chars.length];
            AndDecodeState.index = 0;
            char[] pair = new char[2];
            while (AndDecodeState.index < chars.length) {
                pair[0] = chars[AndDecodeState.index];
                // Chars are taken in pairs, so the input length must be even; an odd length makes
                // index + 1 run past the end and throw ArrayIndexOutOfBoundsException.
                pair[1] = chars[AndDecodeState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyD ^ (pair[0] >>> 5) + keyA;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyC ^ (pair[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                output[AndDecodeState.index] = pair[0];
                output[AndDecodeState.index + 1] = pair[1];
                AndDecodeState.index += 2;
            }
            // Only the first length decoded chars form the result; a length above the input size
            // throws.
            result = new String(output, 0, length);
        }
        return result;
    }
}
