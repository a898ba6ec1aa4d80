/*
 * Abstract base for expression nodes with two operands, holding both sides and letting subclasses
 * supply the operator text through describe(). toString places describe() between the operands,
 * wrapped in two separator strings built at run time from a delta table. equals and hashCode cover
 * both operands and also require the exact runtime class, so two different subclasses with equal
 * operands are never equal.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class BinaryExpression extends ExpressionNode {

    private final ExpressionNode first;
    private final ExpressionNode second;

    public BinaryExpression(ExpressionNode first, ExpressionNode second) {
        this.first = first;
        this.second = second;
    }

    public final ExpressionNode getFirst() {
        return first;
    }

    public final ExpressionNode getSecond() {
        return second;
    }

    /**
     * Subclasses return the text that toString puts between the two operands.
     */
    public abstract String describe();

    @Override
    public String toString() {
        // The platform calls used as arguments give small constants that shift to 0, or lookups in
        // empty text that give 0 or -1. As a result, both decodeSegment calls reduce to the
        // arguments (0, 2108541899, -1, 1260101218, 0).
        return first + decodeSegment((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.getDefaultSize(0, 0) + 2108541899, -1 - (ViewConfiguration.getJumpTapTimeout() >> 16), 1260101218 - ExpandableListView.getPackedPositionGroup(0L), (byte) TextUtils.indexOf("", "", 0)).intern() + describe() + decodeSegment((short) (-1 - MotionEvent.axisFromString("")), 2108541899 - ExpandableListView.getPackedPositionGroup(0L), (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1260101218, (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern() + second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BinaryExpression that = (BinaryExpression) o;

        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;
    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string literal from a base char plus xor-ed deltas read backwards from the data table.
    private static java.lang.String decodeSegment(short lengthg, int g0, int lengthl, int l0, byte salt) {
        // All the DeltaDecodeState fields are static, so the lock keeps concurrent decodes from
        // interleaving.
        synchronized (com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.lock) {
            StringBuilder result = new StringBuilder();
            // A sum of -1 is a sentinel meaning the length must be read from the data table. With
            // the arguments used in toString, -1 + 2 = 1, so the sentinel is not hit.
            int encodedLength = lengthl + step;
            boolean isShort = (encodedLength == (-1));
            if (isShort) {
                if (byteData != null) {
                    // byteData is the non-null {0}, so the byte branch is the one taken, and
                    // shortData is never assigned here.
                    encodedLength = (byte) (byteData[seed2 + l0] + step);
                }  else {
                    encodedLength = (short) (shortData[seed2 + l0] + step);
                }
            }

            // A length of zero or less returns an empty string. A length of 1 emits only the base
            // char and reads no deltas.
            if (encodedLength > 0) {
                // Deltas are read backwards from the last entry. The extra 1 when the length came
                // from the table keeps the read from consuming that length entry as a delta.
                com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.position = l0 + encodedLength - 2 + seed2 + (isShort ? 1 : 0);
                com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.key = salt;
                // The base char is g0 + seed1, truncated to 16 bits, so int overflow in the sum
                // does not matter.
                com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.current = (char)(g0 + seed1);
                result.append(com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.current);
                com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.previous = com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.current;
                com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.counter = 1;
                while (com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.counter < encodedLength) {
                    if (byteData != null) {
                        // Each char is the previous char plus (entry + lengthg, cast to byte) xor
                        // key. Because the deltas accumulate, one wrong entry shifts every later
                        // char.
                        com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.current = (char) (com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.previous + ((byte)(byteData[com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.position--] + lengthg) ^ com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.key));
                    }  else {
                        com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.current = (char) (com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.previous + ((short) (shortData[com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.position--] + lengthg) ^ com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.key));
                    }

                    result.append(com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.current);
                    com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.previous = com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.current;
                    com.ironsource.adqualitysdk.sdk.util.DeltaDecodeState.counter++;
                }
            }
            return result.toString();
        }
    }
    /**
     * The seed values cancel the large offsets passed in. For example, seed2 + l0 = -1260101218 +
     * 1260101218 = 0, which indexes the first table entry.
     */
    private static byte[] byteData = {0};
    private static short[] shortData;
    private static int step = 2;
    private static int seed1 = -2108541867;
    private static int seed2 = -1260101218;
}
