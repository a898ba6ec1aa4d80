/*
 * Implements a less-or-equal comparison node: checkValue returns true for a zero or negative
 * comparison result and false otherwise. describe builds the operator label through decryptString,
 * which decodes characters two at a time with 16 rounds of a TEA-style routine keyed by keyA to
 * keyD. The loop index lives in the static BlockDecodeState.index field, so decoding runs under
 * BlockDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

public final class LessOrEqualOperator extends OrderingOperator {
    private static int cursorIndex = 1;
    private static char keyA = 17475;
    private static char keyB = 61506;
    private static char keyC = 38465;
    private static int counter;
    private static char keyD = 9891;

    public LessOrEqualOperator(ExpressionNode first, ExpressionNode second) {
        super(first, second);
    }

    @Override
    final boolean checkValue(int value) {
        int step = counter + 53;
        cursorIndex = step % 128;
        if (step % 2 == 0) {
            ((LessOrEqualOperator) null).superHashCode();
        }
        // Zero (equal) and negative (less) both give true, e.g. 0 gives true and 1 gives false.
        if (value <= 0) {
            return true;
        }
        step = counter + 69;
        cursorIndex = step % 128;
        if (step % 2 == 0) {
            ((LessOrEqualOperator) null).superHashCode();
        }
        return false;
    }

    @Override
    public final String describe() {
        int step = counter + 87;
        cursorIndex = step % 128;
        // The chosen length sets how many decoded characters are kept in the returned label.
        int length = step % 2 == 0 ? TextUtils.indexOf("", "", 0) + 5 : 2 - TextUtils.indexOf("", "", 0);
        return decryptString("", length).intern();
    }

    // Decodes a label with 16 TEA-style rounds per pair of characters.
    private static String decryptString(String encrypted, int length) {
        char[] encryptedArray;
        if (encrypted != null)
            encryptedArray = encrypted.toCharArray();
        else
            encryptedArray = null;
        String result;
        synchronized (BlockDecodeState.lock) {
            // Each pass reads two characters, so the input must have even length; an odd length
            // would read one past the end.
            char[] resultChars = new char[encryptedArray.length];
            {
                BlockDecodeState.index = 0;
                char[] chars = new char[2];
                while (BlockDecodeState.index < encryptedArray.length) {
                    chars[0] = encryptedArray[BlockDecodeState.index];
                    chars[1] = encryptedArray[BlockDecodeState.index + 1];
                    // k starts at 0xE370 and drops by 0x9E37 each round; every assignment back
                    // into a char keeps only the low 16 bits.
                    int k = 0xE370;
                    {
                        int i = 0;
                        while (i < 16) {
                            // Each round updates the second char from the first, then the first
                            // from the updated second.
                            chars[1] -= (((chars[0] << 4) + keyB) ^ (chars[0] + k) ^ ((chars[0] >>> 5) + keyD));
                            chars[0] -= (((chars[1] << 4) + keyC) ^ (chars[1] + k) ^ ((chars[1] >>> 5) + keyA));
                            k -= 0x9E37;
                            i++;
                        }
                    }
                    resultChars[BlockDecodeState.index] = chars[0];
                    resultChars[BlockDecodeState.index + 1] = chars[1];
                    BlockDecodeState.index += 2;
                }
            }
            // length must not exceed the number of decoded characters; any extra characters are
            // dropped.
            result = new String(resultChars, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
