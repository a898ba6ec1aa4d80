/*
 * Supplies the equality tests used by ComparisonOperator. checkValue accepts an int and returns
 * true only when it is 0, checkStrings compares text with String.equals, and checkReferences
 * compares two objects by identity. describe returns a symbol that decodeString produces by XORing
 * each char with a position-based key under DecodeStateC.lock. The check and describe methods also
 * advance the static callSeed and callCounter fields modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class EqualityExpression extends ComparisonOperator {
    private static int callSeed = 1;
    private static long decodeKey = 6842658195598748118L;
    private static int callCounter;

    public EqualityExpression(ExpressionNode expressionNode, ExpressionNode expressionNode2) {
        super(expressionNode, expressionNode2);
    }

    @Override
    final boolean checkValue(int n) {
        int counter = callCounter;
        int step = counter + 57;
        callSeed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            int check;
            try {
                int trap = 68 / 0;
                check = n == 0 ? 20 : 27;
            } catch (Throwable e) {
                throw e;
            }
            if (check == 20) {
                return true;
            }
        } else if ((n == 0 ? 1 : 0) != 0) {
            return true;
        }
        counter += 49;
        callSeed = counter % 128;
        if (counter % 2 == 0) {
            try {
                ((EqualityExpression) null).baseHashCode();
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    @Override
    final boolean checkStrings(String value, String other) {
        int step = callCounter + 113;
        callSeed = step % 128;
        int parity = step % 2;
        // This is a content comparison: a null value throws NullPointerException, while a null
        // other simply gives false.
        boolean equal = value.equals(other);
        int exitStep = callCounter + 73;
        callSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return equal;
    }

    @Override
    final boolean checkReferences(Object first, Object second) {
        int step = callCounter + 53;
        callSeed = step % 128;
        if ((step % 2 == 0 ? 51 : 17) != 17) {
            int check;
            try {
                ((EqualityExpression) null).baseHashCode();
                check = first == second ? 19 : 47;
            } catch (Throwable e) {
                throw e;
            }
            if (check != 19) {
                return false;
            }
        } else if (first != second) {
            return false;
        }
        int exitStep = callCounter + 57;
        callSeed = exitStep % 128;
        if (exitStep % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    @Override
    public final String describe() {
        int step = callSeed + 47;
        callCounter = step % 128;
        return decodeString("\u29eb\u1114",
                (step % 2 != 0 ? 0 : 1) != 0 ? 14591 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)
                : 8132 - (ViewConfiguration.getScrollBarFadeDuration() + 59)).intern();
    }

    // Decodes an encoded string literal by XOR with a position-dependent key.
    private static String decodeString(String str, int n) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // DecodeStateC holds the key and the index as shared statics, so both are set and used
        // only while the lock is held.
        synchronized (DecodeStateC.lock) {
            DecodeStateC.key = n;
            char[] output = new char[chars.length];
            DecodeStateC.index = 0;
            while (DecodeStateC.index < chars.length) {
                // Each char is XORed with index times key and with decodeKey, and the char cast
                // keeps only the low 16 bits. At index 0 the product is 0, so the first char is
                // XORed with decodeKey alone.
                output[DecodeStateC.index] = (char) (int) (chars[DecodeStateC.index]
                        ^ DecodeStateC.index * DecodeStateC.key ^ decodeKey);
                DecodeStateC.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns the hashCode inherited through the superclass chain.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
