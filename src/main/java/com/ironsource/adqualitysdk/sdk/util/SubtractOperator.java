/*
 * Implements a subtraction node: calculate picks a double, long or int result from the operand
 * types, and describe builds the operator label through decryptString. decryptString decodes
 * characters in pairs on a square grid stored row by row in alphabet, with side length mask; an
 * odd trailing character is decoded on its own by subtracting rangeBase. Grid coordinates and the
 * loop index are kept in static DigraphDecodeState fields, so decoding holds
 * DigraphDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.View;

public final class SubtractOperator extends NumericOperator {
    private static int cursor;
    /**
     * Side length of the square grid; each character's code is split into a row (code / mask) and
     * a column (code % mask).
     */
    private static char mask = 1;
    private static int cursorIndex = 1;
    /**
     * Grid cells laid out row by row, so cell (row, col) is at row * mask + col.
     */
    private static char[] alphabet = {45};

    public SubtractOperator(ExpressionNode first, ExpressionNode second) {
        super(first, second);
    }

    @Override
    public final Number calculate(Number first, Number second) {
        int step = cursor + 57;
        cursorIndex = step % 128;
        if (step % 2 == 0) {
            ((SubtractOperator) null).superHashCode();
        }
        // A Double on either side gives a double difference, e.g. 5 - 2.5 gives 2.5.
        if (first instanceof Double) {
            return first.doubleValue() - second.doubleValue();
        }
        if (!(second instanceof Double)) {
            // Without a Double, any Long gives a long difference, e.g. 5 - 2L gives 3L; otherwise
            // int subtraction, which wraps, so Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE.
            if (!(first instanceof Long) && !(second instanceof Long))
                return first.intValue() - second.intValue();
            Long longResult = first.longValue() - second.longValue();
            step = cursor + 53;
            cursorIndex = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return longResult;
        }
        return first.doubleValue() - second.doubleValue();
    }

    @Override
    public final String describe() {
        int step = cursor + 37;
        cursorIndex = step % 128;
        int length;
        int rangeRow;
        if (step % 2 == 0) {
            // Color.red reads bits 16 to 23 of the colour int, and its result sets the label
            // length.
            length = 1 - Color.red(1);
            rangeRow = 25 >>> View.resolveSizeAndState(0, 0, 1);
        } else {
            length = 1 - Color.red(0);
            rangeRow = 101 - View.resolveSizeAndState(0, 0, 0);
        }
        // Casting to byte keeps the low 8 bits, so a value above 127 becomes negative before it is
        // used as rangeBase.
        String operatorLabel = decryptString(length, "", (byte) rangeRow).intern();
        step = cursor + 105;
        cursorIndex = step % 128;
        if (step % 2 == 0) {
            int quotient = 1 / 0;
        }
        return operatorLabel;
    }

    // Decodes a label pair by pair using a square character grid.
    private static String decryptString(int length, String encrypted, byte rangeBase) {
        String result;
        char[] encryptedArray;
        if (encrypted != null)
            encryptedArray = encrypted.toCharArray();
        else
            encryptedArray = null;
        synchronized (DigraphDecodeState.lock) {
            char[] alphabetArray = alphabet;
            char step = mask;
            char[] resultChars = new char[length];
            // An odd length decodes the last character alone by subtracting rangeBase, e.g. 66
            // with rangeBase 1 gives 65, and leaves an even count for the pair loop.
            if (length % 2 != 0) {
                length--;
                resultChars[length] = (char) (encryptedArray[length] - rangeBase);
            }
            if (length > 1) {
                DigraphDecodeState.index = 0;
                while (DigraphDecodeState.index < length) {
                    DigraphDecodeState.charA = encryptedArray[DigraphDecodeState.index];
                    DigraphDecodeState.charB = encryptedArray[DigraphDecodeState.index + 1];
                    // A pair of identical characters is not looked up in the grid; both are
                    // shifted down by rangeBase.
                    if (DigraphDecodeState.charA == DigraphDecodeState.charB) {
                        resultChars[DigraphDecodeState.index] = (char) (DigraphDecodeState.charA - rangeBase);
                        resultChars[DigraphDecodeState.index + 1] = (char) (DigraphDecodeState.charB - rangeBase);
                    } else {
                        DigraphDecodeState.rowA = DigraphDecodeState.charA / step;
                        DigraphDecodeState.colA = DigraphDecodeState.charA % step;
                        DigraphDecodeState.rowB = DigraphDecodeState.charB / step;
                        DigraphDecodeState.colB = DigraphDecodeState.charB % step;
                        // Same column: each character moves up one row, wrapping, so with side 5
                        // row 0 becomes row 4.
                        if (DigraphDecodeState.colA == DigraphDecodeState.colB) {
                            DigraphDecodeState.rowA = (DigraphDecodeState.rowA + step - 1) % step;
                            DigraphDecodeState.rowB = (DigraphDecodeState.rowB + step - 1) % step;
                            resultChars[DigraphDecodeState.index] = alphabetArray[DigraphDecodeState.rowA * step + DigraphDecodeState.colA];
                            resultChars[DigraphDecodeState.index + 1] = alphabetArray[DigraphDecodeState.rowB * step + DigraphDecodeState.colB];
                        } else if (DigraphDecodeState.rowA == DigraphDecodeState.rowB) {
                            DigraphDecodeState.colA = (DigraphDecodeState.colA + step - 1) % step;
                            DigraphDecodeState.colB = (DigraphDecodeState.colB + step - 1) % step;
                            resultChars[DigraphDecodeState.index] = alphabetArray[DigraphDecodeState.rowA * step + DigraphDecodeState.colA];
                            resultChars[DigraphDecodeState.index + 1] = alphabetArray[DigraphDecodeState.rowB * step + DigraphDecodeState.colB];
                        } else {
                            // Otherwise the pair is treated as opposite corners of a rectangle,
                            // and each keeps its row but takes the other's column.
                            resultChars[DigraphDecodeState.index] = alphabetArray[DigraphDecodeState.rowA * step + DigraphDecodeState.colB];
                            resultChars[DigraphDecodeState.index + 1] = alphabetArray[DigraphDecodeState.rowB * step + DigraphDecodeState.colA];
                        }
                    }
                    DigraphDecodeState.index += 2;
                }
            }
            // Builds the label from the whole array, including any lone trailing character decoded
            // above.
            result = new String(resultChars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
