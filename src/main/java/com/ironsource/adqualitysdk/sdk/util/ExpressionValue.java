/*
 * Wraps one result of expression evaluation together with three flags (resolved, constant,
 * inverted), which are set through methods that return this so they can be chained. asBoolean and
 * asNumber convert the payload by fixed type rules. toString wraps String payloads in two
 * delimiters built by decodeLabel from a one-entry table, under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ExpressionValue {

    /**
     * The payload can be any object; ExpressionNode.evaluate treats an ExpressionNode payload as a
     * further step, not as a result.
     */
    private Object value;
    /**
     * All three flags start false; resolved and constant can only be turned on, while inverted can
     * be set either way.
     */
    private boolean resolved;
    private boolean constant;
    private boolean inverted;

    public ExpressionValue(final Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    /**
     * Null, false, a zero Integer, Long or Double, and an empty String are false. Anything else is
     * true, including a list, a Double NaN and even a Float or Short zero, because those types are
     * not checked.
     */
    public final boolean asBoolean() {
        if (value == null) {
            return false;
        }

        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }

        if (value instanceof Integer) {
            return ((Integer) value).intValue() != 0;
        }

        if (value instanceof Long) {
            return ((Long) value).longValue() != 0L;
        }

        if (value instanceof Double) {
            return ((Double) value).doubleValue() != 0.0;
        }

        if (value instanceof String) {
            return !TextUtils.isEmpty((String) value);
        }

        return true;
    }

    /**
     * Only Integer, Long and Double are returned; a Float, a numeric String such as "5", or null
     * all give null, which callers must handle.
     */
    public final Number asNumber() {
        if (value instanceof Integer) {
            return (Integer) value;
        }

        if (value instanceof Long) {
            return (Long) value;
        }

        if (value instanceof Double) {
            return (Double) value;
        }

        return null;
    }

    public final boolean isInverted() {
        return inverted;
    }

    public final ExpressionValue setInverted(final boolean value) {
        inverted = value;
        return this;
    }

    public final boolean isResolved() {
        return resolved;
    }

    public final ExpressionValue markResolved() {
        resolved = true;
        return this;
    }

    public final boolean isConstant() {
        return constant;
    }

    public final ExpressionValue markConstant() {
        constant = true;
        return this;
    }

    @Override
    public final String toString() {
        // Only String payloads get delimiters; anything else goes through String.valueOf, so a
        // null payload prints "null".
        if (value instanceof String) {
            return decodeLabel(null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, null, "\u0081").intern()
                    + value
                    + decodeLabel(null, ExpandableListView.getPackedPositionChild(0L) + 128, null, "\u0081").intern();
        }

        return String.valueOf(value);
    }

    private static int shiftKey = 202;
    /**
     * With useForwardOrder set true and never changed in this class, only the first branch of
     * decodeLabel runs.
     */
    private static boolean useForwardOrder = true;

    private static boolean useLengthOrder = true;

    private static char[] keyTable = {236};

    // Decodes an obfuscated string literal by looking each code up in the key table, last code first.
    private static String decodeLabel(String charText, int offset, int[] codes, String byteText) {
        try {
            byte[] byteCodes = byteText != null ? byteText.getBytes("ISO-8859-1") : null;
            char[] charCodes = charText != null ? charText.toCharArray() : null;
            String result;
            // The index and length are static fields of TableDecoderState, so the lock keeps
            // concurrent calls from corrupting each other.
            synchronized (TableDecoderState.lock) {
                char[] dict = keyTable;
                int currentShiftKey = shiftKey;
                if (useForwardOrder) {
                    TableDecoderState.length = byteCodes.length;
                    char[] chars = new char[TableDecoderState.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // Codes are read from last to first, so the output is reversed, and each
                        // char is the table entry at code plus offset, minus shiftKey. Bytes from
                        // getBytes are signed, so codes of 128 and above arrive negative and
                        // offset must bring them into the table's range.
                        chars[TableDecoderState.index] = (char) (dict[byteCodes[TableDecoderState.length - 1 - TableDecoderState.index] + offset] - currentShiftKey);
                        TableDecoderState.index++;
                    }
                    return new String(chars);
                }
                if (useLengthOrder) {
                    TableDecoderState.length = charCodes.length;
                    char[] chars = new char[TableDecoderState.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // This branch and the final one subtract offset from the code instead of
                        // adding it, because char and int codes are not negative.
                        chars[TableDecoderState.index] = (char) (dict[charCodes[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - currentShiftKey);
                        TableDecoderState.index++;
                    }
                    return new String(chars);
                }
                TableDecoderState.length = codes.length;
                char[] chars = new char[TableDecoderState.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    chars[TableDecoderState.index] = (char) (dict[codes[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - currentShiftKey);
                    TableDecoderState.index++;
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            // Unwraps nothing: any failure, including a bad index into keyTable, reaches the
            // caller with its original type.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }

}
