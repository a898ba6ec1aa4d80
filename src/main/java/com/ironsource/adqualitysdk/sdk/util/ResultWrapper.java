/*
 * Wraps an ExpressionNode delegate and passes evaluation to it. Equality, hashing and the text
 * form are all based on the delegate. execute returns the delegate's result, or an ExpressionValue
 * holding null when there is no delegate. equals and hashCode look only at the delegate and treat
 * two null delegates as equal. toString adds a decoded suffix to the delegate's text, or returns
 * another decoded string for a null delegate, and decodeString rebuilds both from encodedBytes.
 * Every method also shifts the static counters flowIndex and flowCounter, which are private to
 * this class.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ResultWrapper extends BaseHandler {
    // Control-flow counters, updated on every call
    private static int flowCounter;
    /**
     * Fallback table that decodeString reads only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    private static int flowIndex = 1;
    // Parameters of the string decoder
    private static int lengthBase = 98;
    /**
     * indexOffset is added to every start index, so callers pass a start index that cancels it.
     * The start index 1760077769 plus the key repeat delay shifted right by 16 lands on position 0
     * whenever that shift is 0.
     */
    private static int indexOffset = -1760077769;
    private static int charOffset = 116114876;
    private static byte[] encodedBytes = {0};
    /**
     * The wrapped node, which may be null; each method below has a separate path for the null
     * case.
     */
    private final ExpressionNode delegate;

    public ResultWrapper(ExpressionNode delegate) {
        this.delegate = delegate;
    }

    /**
     * Package-private accessor, used by FlaggedWrapper.toString; it returns the delegate whichever
     * branch the counter takes.
     */
    final ExpressionNode getDelegate() {
        int counter = flowCounter;
        int step = counter + 71;
        flowIndex = step % 128;
        int parity = step % 2;
        ExpressionNode node = delegate;
        int next = counter + 83;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 58 : 10) != 10) {
            try {
                int length = ((Object[]) null).length;
                return node;
            } catch (Throwable e) {
                throw e;
            }
        }
        return node;
    }

    @Override
    public ExpressionValue execute(EvalContext global, CallContext context) {
        // With a delegate, this returns what its evaluate returns for the same contexts. Without
        // one, it returns a new ExpressionValue wrapping null, so FlaggedWrapper still gets an
        // object it can flag.
        int counter = flowCounter;
        int step = counter + 29;
        flowIndex = step % 128;
        int parity = step % 2;
        ExpressionNode node = delegate;
        // The test amounts to node != null.
        if ((node != null ? 0 : 1) != 1) {
            counter += 73;
            flowIndex = counter % 128;
            int branch = counter % 2 == 0 ? 39 : 75;
            ExpressionValue result = node.evaluate(global, context);
            if (branch != 39) {
                return result;
            }
            try {
                ((ResultWrapper) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return new ExpressionValue(null);
    }

    @Override
    public String toString() {
        int step = flowCounter + 69;
        flowIndex = step % 128;
        // A null delegate leaves this block early, and a separately decoded string is returned
        // instead of the delegate text plus suffix.
        withDelegate: {
            if ((step % 2 == 0 ? 3 : 95) != 95) {
                ExpressionNode node = delegate;
                try {
                    ((ResultWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (node == null) {
                    break withDelegate;
                }
            } else if (delegate == null) {
                break withDelegate;
            }
            return new StringBuilder().append(delegate)
                    .append(decodeString((short) View.MeasureSpec.getSize(0), Color.alpha(0) - 116114817,
                    -97 - TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1760077769,
                    (byte) (TextUtils.indexOf("", '0', 0) + 48)).intern()).toString();
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The shift is 1 minus the sign of the elapsed CPU time, so it is 0 whenever that time is
        // positive.
        String text = decodeString((short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                TextUtils.lastIndexOf("", '0', 0, 0) - 116114816, -98 - (byte) KeyEvent.getModifierMetaStateMask(),
                TextUtils.indexOf("", '0', 0, 0) + 1760077770, (byte) (46 - TextUtils.lastIndexOf("", '0', 0, 0)))
                .intern();
        int next = flowIndex + 53;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 83 : 33) != 33) {
            try {
                ((ResultWrapper) null).superHashCode();
                return text;
            } catch (Throwable e) {
                throw e;
            }
        }
        return text;
    }

    @Override
    public boolean equals(Object obj) {
        // Only objects of exactly the same runtime class can match, so a FlaggedWrapper never
        // equals a plain ResultWrapper that has the same delegate.
        if (this == obj) {
            return true;
        }
        if ((obj != null ? 1 : 0) != 0) {
            int step = flowCounter + 125;
            flowIndex = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                Class ownClass = getClass();
                Class otherClass = obj.getClass();
                try {
                    int quotient = 51 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (ownClass != otherClass) {
                    return false;
                }
            } else if ((getClass() != obj.getClass() ? 5 : 81) == 5) {
                return false;
            }
            ResultWrapper other = (ResultWrapper) obj;
            ExpressionNode node = delegate;
            ExpressionNode otherNode = other.delegate;
            // A non-null delegate decides by its own equals, including when the other delegate is
            // null; two null delegates count as equal.
            if (node != null) {
                return node.equals(otherNode);
            }
            if (otherNode == null) {
                int next = flowCounter + 1;
                int index = flowIndex = next % 128;
                int parity = next % 2;
                int after = index + 31;
                flowCounter = after % 128;
                if (after % 2 != 0) {
                    try {
                        ((ResultWrapper) null).superHashCode();
                        return true;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null delegate hashes to 0, and otherwise the delegate's own
        // hash is used, so equal wrappers hash alike.
        ExpressionNode node = delegate;
        int even = 2;
        if ((node != null ? 1 : 0) != 1) {
            int step = flowIndex + 41;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 28 : even) != 28) {
                return 0;
            }
            try {
                ((ResultWrapper) null).superHashCode();
                return 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = flowCounter + 73;
        flowIndex = step % 128;
        int parity = step % 2;
        return node.hashCode();
    }

    // Rebuilds a string from the encoded table, each char derived from the previous one
    private static String decodeString(short shift, int firstChar, int lengthDelta, int startIndex, byte key) {
        // The first char is firstChar + charOffset. Each later char is the previous char plus the
        // next table value, after adding shift and XORing with key, read backwards from a computed
        // index.
        String result;
        synchronized (DeltaDecodeState.lock) {
            StringBuilder strBuilder = new StringBuilder();
            int base = lengthBase;
            // The length is lengthBase plus lengthDelta. The value -1 is a marker that takes the
            // length from the table entry at indexOffset + startIndex instead; for example,
            // lengthDelta -99 with base 98 gives -1.
            int length = lengthDelta + base;
            int none = 0;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The table entry plus lengthBase is narrowed to byte, so a length read from
                    // the table that goes past 127 wraps negative and gives an empty string.
                    length = (byte) (bytes[indexOffset + startIndex] + base);
                } else {
                    length = (short) (encodedShorts[indexOffset + startIndex] + base);
                }
            }
            // A zero or negative length skips decoding and returns an empty string.
            if (length > 0) {
                // length - 1 entries are read, walking down. For length 4 with no length from the
                // table, entries +2 down to +0 relative to indexOffset + startIndex are read. A
                // length taken from the table moves the window up one, which skips the entry that
                // held it.
                DeltaDecodeState.index = startIndex + length - 2 + indexOffset + (fromTable != 0 ? 1 : none);
                DeltaDecodeState.key = key;
                DeltaDecodeState.current = (char) (firstChar + charOffset);
                strBuilder.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.position = 1;
                while (DeltaDecodeState.position < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecodeState.index--];
                        // value + shift is narrowed to byte before the XOR, and the sum with the
                        // previous char is cast to char, so each step wraps within 16 bits.
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (value + shift) ^ DeltaDecodeState.key));
                    } else {
                        short value = encodedShorts[DeltaDecodeState.index--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (value + shift) ^ DeltaDecodeState.key));
                    }
                    strBuilder.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.position++;
                }
            }
            result = strBuilder.toString();
        }
        return result;
    }

    /**
     * Gives code in this class access to BaseHandler's hashCode, which hashCode above overrides.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
