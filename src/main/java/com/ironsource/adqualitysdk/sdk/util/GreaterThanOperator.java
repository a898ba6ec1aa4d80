/*
 * Implements a greater-than comparison node: checkValue maps a signed comparison result to true
 * only when it is positive, and describe builds the operator label through decryptChars.
 * decryptChars picks its input by two flags: with forwardFlag set, it reads the ISO-8859-1 bytes
 * of encryptedOperator; otherwise it reads encryptedTable's characters or the key array. Each
 * input value is read back to front and replaced by a charTable entry minus offset. Loop state
 * lives in static TableDecodeState fields, guarded by TableDecodeState.lock, and any failure
 * escapes unchecked through rethrow.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class GreaterThanOperator extends OrderingOperator {
    private static int cursorIndex = 1;
    private static int lastCursor;
    private static boolean reverseFlag = true;
    private static int offset = 132;
    private static boolean forwardFlag = true;
    /**
     * Lookup table indexed by input value plus or minus the index argument; it has a single entry,
     * so any computed position other than 0 throws ArrayIndexOutOfBoundsException.
     */
    private static char[] charTable = {194};

    public GreaterThanOperator(ExpressionNode first, ExpressionNode second) {
        super(first, second);
    }

    @Override
    final boolean checkValue(int value) {
        int step = lastCursor + 15;
        int current = step % 128;
        cursorIndex = current;
        // Only strictly positive values give true; zero and negative values give false, so an
        // equal pair is not greater.
        if (value <= 0) {
            return false;
        }
        current += 45;
        lastCursor = current % 128;
        if (current % 2 != 0) {
            ((GreaterThanOperator) null).superHashCode();
        }
        return true;
    }

    @Override
    public final String describe() {
        int step = lastCursor + 53;
        cursorIndex = step % 128;
        // The index argument is 127 minus the scroll bar fade duration shifted right by 16 bits.
        String operatorLabel = decryptChars(null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), null, "").intern();
        step = lastCursor + 31;
        cursorIndex = step % 128;
        return operatorLabel;
    }

    // Decodes a label by looking up each input value, read back to front, in the character table.
    private static String decryptChars(String encryptedTable, int index, int[] key, String encryptedOperator) {
        try {
            String result;
            byte[] operator;
            // Java bytes are signed, so characters above 127 become negative values before the
            // index is added to form a table position.
            if (encryptedOperator != null)
                operator = encryptedOperator.getBytes("ISO-8859-1");
            else
                operator = null;
            char[] encrypted;
            if (encryptedTable != null)
                encrypted = encryptedTable.toCharArray();
            else
                encrypted = null;
            synchronized (TableDecodeState.lock) {
                char[] alphabetTable = charTable;
                int offsetValue = offset;
                // Only one of the three branches runs; forwardFlag is tested first, so reverseFlag
                // matters only when forwardFlag is false.
                if (forwardFlag) {
                    char[] operatorTable = new char[TableDecodeState.length = operator.length];
                    {
                        TableDecodeState.index = 0;
                        while (TableDecodeState.index < TableDecodeState.length) {
                            // Output position i takes input position length - 1 - i, so the result
                            // comes out reversed; the value is charTable[input + index] - offset.
                            operatorTable[TableDecodeState.index] = (char) (alphabetTable[operator[TableDecodeState.length - 1 - TableDecodeState.index] + index] - offsetValue);
                            TableDecodeState.index++;
                        }
                    }
                    result = new String(operatorTable);
                } else if (reverseFlag) {
                    char[] operatorTable = new char[TableDecodeState.length = encrypted.length];
                    {
                        TableDecodeState.index = 0;
                        while (TableDecodeState.index < TableDecodeState.length) {
                            // This branch and the next subtract index from the input value instead
                            // of adding it.
                            operatorTable[TableDecodeState.index] = (char) (alphabetTable[encrypted[TableDecodeState.length - 1 - TableDecodeState.index] - index] - offsetValue);
                            TableDecodeState.index++;
                        }
                    }
                    result = new String(operatorTable);
                } else {
                    char[] operatorTable = new char[TableDecodeState.length = key.length];
                    {
                        TableDecodeState.index = 0;
                        while (TableDecodeState.index < TableDecodeState.length) {
                            operatorTable[TableDecodeState.index] = (char) (alphabetTable[key[TableDecodeState.length - 1 - TableDecodeState.index] - index] - offsetValue);
                            TableDecodeState.index++;
                        }
                    }
                    result = new String(operatorTable);
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Every Throwable, including UnsupportedEncodingException from getBytes and index
            // errors from the table lookup, is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable lets a checked exception leave without a throws
        // clause at the call site; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
