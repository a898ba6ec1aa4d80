/*
 * Implements a modulo node: calculate picks the remainder type from the operand types, and
 * describe builds the operator label through decryptString. decryptString XORs each character with
 * its index times a factor and with a fixed key. The factor and loop index are stored in static
 * DecodeStateC fields, so decoding holds DecodeStateC.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class ModuloOperator extends NumericOperator {
    private static long key = -1491163008681807620L;
    private static int cursorIndex = 1;
    private static int lastCursor;

    public ModuloOperator(ExpressionNode first, ExpressionNode second) {
        super(first, second);
    }

    @Override
    public final Number calculate(Number first, Number second) {
        // A Double on either side gives a double remainder, whose sign follows the dividend, e.g.
        // -7.5 % 2 gives -1.5.
        if (!(first instanceof Double)) {
            int step = cursorIndex + 71;
            int current = step % 128;
            lastCursor = current;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (second instanceof Double) {
                return first.doubleValue() % second.doubleValue();
            }
            // Any Long gives a long remainder, otherwise an int one; an int or long divisor of
            // zero throws ArithmeticException, while a double divisor of zero gives NaN.
            if (!(first instanceof Long)) {
                current += 75;
                cursorIndex = current % 128;
                if (!(second instanceof Long)) {
                    // The int remainder also follows the dividend's sign, e.g. -7 % 3 gives -1.
                    Integer integerResult = first.intValue() % second.intValue();
                    step = cursorIndex + 95;
                    lastCursor = step % 128;
                    return integerResult;
                }
            }
            return first.longValue() % second.longValue();
        }
        return first.doubleValue() % second.doubleValue();
    }

    @Override
    public final String describe() {
        int step = cursorIndex + 95;
        lastCursor = step % 128;
        // The computed base becomes the per-position multiplier in decryptString.
        int base = step % 2 == 0 ? (42209 - (ViewConfiguration.getKeyRepeatDelay() >> 16)) : (42209 / (ViewConfiguration.getKeyRepeatDelay() - 123));
        return decryptString("", base).intern();
    }

    // Decodes a label by XOR-ing each character with its position-dependent key.
    private static String decryptString(String encryptedString, int expectedLength) {
        String result;
        char[] encryptedArray;
        if (encryptedString != null)
            encryptedArray = encryptedString.toCharArray();
        else
            encryptedArray = null;
        synchronized (DecodeStateC.lock) {
            {
                DecodeStateC.factor = expectedLength;
                char[] resultChars = new char[encryptedArray.length];
                {
                    DecodeStateC.index = 0;
                    while (DecodeStateC.index < encryptedArray.length) {
                        // Output char i is input[i] ^ (i * factor) ^ key; the product is computed
                        // in int, combined with the long key, and cut to its low 16 bits by the
                        // char cast.
                        resultChars[DecodeStateC.index] = (char) (encryptedArray[DecodeStateC.index] ^ DecodeStateC.index * DecodeStateC.factor ^ key);
                        DecodeStateC.index++;
                    }
                }
                result = new String(resultChars);
            }
        }
        return result;
    }
}
