/*
 * Implements a not-equal node through three hooks: one for a signed comparison result, one for
 * string contents and one for object identity. describe builds the operator label through
 * decryptString, a 16-round TEA-style pair decoder that uses the same k schedule as
 * LessOrEqualOperator but its own keys. Loop state is the shared BlockDecodeState.index, guarded
 * by BlockDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class NotEqualOperator extends ComparisonOperator {
    private static int cursorIndex = 1;
    private static char keyA = 17952;
    private static int lastCursor;
    private static char keyB = 26119;
    private static char keyC = 6769;
    private static char keyD = 13712;

    public NotEqualOperator(ExpressionNode first, ExpressionNode second) {
        super(first, second);
    }

    @Override
    final boolean checkValue(int value) {
        int current = lastCursor;
        int step = current + 71;
        cursorIndex = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Zero means equal and gives false; any non-zero result, positive or negative, gives true.
        if (value == 0) {
            return false;
        }
        current += 123;
        cursorIndex = current % 128;
        if (current % 2 == 0) {
            int quotient = 13 / 0;
        }
        return true;
    }

    @Override
    final boolean checkStrings(String first, String second) {
        // Compares contents, so two distinct String objects holding "ab" count as equal and give
        // false; first must be non-null or equals cannot be called.
        if (!first.equals(second)) {
            int step = lastCursor + 61;
            int current = cursorIndex = step % 128;
            step = current + 7;
            lastCursor = step % 128;
            return true;
        }
        return false;
    }

    @Override
    final boolean checkReferences(Object first, Object second) {
        int step = cursorIndex + 51;
        int current = step % 128;
        lastCursor = current;
        // Compares identity, not equals: two separate objects with the same value count as unequal
        // here.
        if (first != second) {
            current += 77;
            cursorIndex = current % 128;
            if (current % 2 == 0) {
                ((NotEqualOperator) null).superHashCode();
            }
            return true;
        }
        return false;
    }

    @Override
    public final String describe() {
        int step = cursorIndex + 107;
        lastCursor = step % 128;
        // The second argument sets how many decoded characters the label keeps.
        String operatorLabel = decryptString("", 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        step = lastCursor + 1;
        cursorIndex = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return operatorLabel;
    }

    // Decodes a label with 16 TEA-style rounds per pair of characters.
    private static String decryptString(String data, int dataLength) {
        String result;
        char[] encryptedArray;
        if (data != null)
            encryptedArray = data.toCharArray();
        else
            encryptedArray = null;
        synchronized (BlockDecodeState.lock) {
            // As in the other pair decoder, the input must have even length because each pass
            // consumes two characters.
            char[] dataChars = new char[encryptedArray.length];
            {
                BlockDecodeState.index = 0;
                char[] chars = new char[2];
                while (BlockDecodeState.index < encryptedArray.length) {
                    chars[0] = encryptedArray[BlockDecodeState.index];
                    chars[1] = encryptedArray[BlockDecodeState.index + 1];
                    int k = 0xE370;
                    {
                        int i = 0;
                        while (i < 16) {
                            // The keys are used in the order keyD, keyB, then keyA, keyC.
                            chars[1] -= (((chars[0] << 4) + keyD) ^ (chars[0] + k) ^ ((chars[0] >>> 5) + keyB));
                            chars[0] -= (((chars[1] << 4) + keyA) ^ (chars[1] + k) ^ ((chars[1] >>> 5) + keyC));
                            k -= 0x9E37;
                            i++;
                        }
                    }
                    dataChars[BlockDecodeState.index] = chars[0];
                    dataChars[BlockDecodeState.index + 1] = chars[1];
                    BlockDecodeState.index += 2;
                }
            }
            result = new String(dataChars, 0, dataLength);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
