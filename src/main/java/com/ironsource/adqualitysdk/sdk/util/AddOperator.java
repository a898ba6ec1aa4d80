/*
 * Evaluates an addition node of an expression tree: resolve evaluates both child nodes, then
 * either joins their values as text or adds them as numbers in the widest numeric type present.
 * describe builds the operator label through decryptString, which shifts each character, rotates
 * the array and may reverse it. decryptString keeps its loop state in static fields of CharCipher,
 * so it runs only while holding CharCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.PointF;
import android.text.TextUtils;

public final class AddOperator extends BinaryExpression {
    /**
     * Subtracted from every character after the rotation amount is added, so each output char is
     * (input + rotation - offset) kept to 16 bits.
     */
    private static int offset = 23;
    private static int lastCursor;
    private static int cursorIndex = 1;

    public AddOperator(ExpressionNode first, ExpressionNode second) {
        super(first, second);
    }

    @Override
    public final ExpressionValue resolve(EvalContext context, CallContext callContext) {
        int step = cursorIndex + 97;
        lastCursor = step % 128;
        // Both operands are evaluated, left before right, before any type check, so the side
        // effects of both children happen even when the result is a string.
        ExpressionValue leftValue = getFirst().evaluate(context, callContext);
        ExpressionValue rightValue = getSecond().evaluate(context, callContext);

        // A String on either side skips the numeric path and falls through to concatenation at the
        // end, e.g. "a" + 1 gives "a1" and 1 + "a" gives "1a".
        if (!(leftValue.getValue() instanceof String)) {
            step = cursorIndex + 89;
            lastCursor = step % 128;
            boolean rightIsString = rightValue.getValue() instanceof String;
            if (step % 2 != 0) {
                int quotient = 57 / 0;
            }
            if (!rightIsString) {
                Number leftNumber = leftValue.asNumber();
                Number rightNumber = rightValue.asNumber();
                // Numeric promotion: any Double gives a double sum, otherwise any Long gives a
                // long sum, otherwise int addition, e.g. 2 + 3L gives 5L; the int sum wraps on
                // overflow, so Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
                if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
                    if (!(leftNumber instanceof Long)) {
                        step = cursorIndex + 103;
                        lastCursor = step % 128;
                        if (step % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        if (!(rightNumber instanceof Long))
                            return new ExpressionValue(leftNumber.intValue() + rightNumber.intValue());
                    }
                    // Reached when the left number is a Long, or when only the right one is.
                    return new ExpressionValue(leftNumber.longValue() + rightNumber.longValue());
                }
                ExpressionValue sum = new ExpressionValue(leftNumber.doubleValue() + rightNumber.doubleValue());
                step = cursorIndex + 97;
                lastCursor = step % 128;
                return sum;
            }
        }
        // StringBuilder.append writes a null value as "null", so null + "x" yields "nullx".
        return new ExpressionValue(new StringBuilder().append(leftValue.getValue()).append(rightValue.getValue()).toString());
    }

    @Override
    public final String describe() {
        int step = cursorIndex + 23;
        lastCursor = step % 128;
        int shift = (android.os.Process.myPid() >> 22) + 1;
        float pointLength = PointF.length(0.0F, 0.0F);
        int limit = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 66;
        // The computed values are passed as the length, the reverse flag, the per-character
        // rotation and the chunk size; interning lets equal labels share one String instance.
        String operatorLabel = decryptString(shift, true, limit, "", TextUtils.indexOf("", "", 0) + 1).intern();
        step = cursorIndex + 51;
        lastCursor = step % 128;
        return operatorLabel;
    }

    // Decodes a label by shifting each character, rotating the result and optionally reversing it.
    private static String decryptString(int length, boolean shuffle, int rotation, String cipherText, int chunkSize) {
        String result;
        char[] cipherChars;
        if (cipherText != null) {
            cipherChars = cipherText.toCharArray();
        } else {
            cipherChars = null;
        }
        // The lock serialises use of the shared CharCipher index, current and rotation fields,
        // which a concurrent call would otherwise overwrite mid-loop.
        synchronized (CharCipher.lock) {
            char[] decodedChars = new char[length];
            {
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    CharCipher.current = cipherChars[CharCipher.index];
                    // Worked example: input char 97 with rotation 66 and offset 23 becomes 97 + 66
                    // - 23 = 140.
                    decodedChars[CharCipher.index] = (char) (CharCipher.current + rotation);
                    decodedChars[CharCipher.index] -= offset;
                    CharCipher.index++;
                }
            }

            // Left-rotates the array by chunkSize: characters from chunkSize onward move to the
            // front and the first chunkSize go to the end, e.g. "abcde" with chunkSize 2 becomes
            // "cdeab"; chunkSize must not exceed length.
            if (chunkSize > 0) {
                {
                    CharCipher.rotation = chunkSize;
                    char[] temp = new char[length];
                    System.arraycopy(decodedChars, 0, temp, 0, length);
                    System.arraycopy(temp, 0, decodedChars, length - CharCipher.rotation, CharCipher.rotation);
                    System.arraycopy(temp, CharCipher.rotation, decodedChars, 0, length - CharCipher.rotation);
                }
            }
            // Reverses the array, so "cdeab" from the previous step becomes "baedc".
            if (shuffle) {
                {
                    char[] temp = new char[length];
                    {
                        CharCipher.index = 0;
                        while (CharCipher.index < length) {
                            temp[CharCipher.index] = decodedChars[length - CharCipher.index - 1];
                            CharCipher.index++;
                        }
                    }
                    decodedChars = temp;
                }
            }
            result = new String(decodedChars);
        }
        return result;
    }
}
