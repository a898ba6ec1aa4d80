/*
 * Wraps an expression node and marks each result it evaluates as inverted or not, depending on the
 * parity of a static counter. execute calls ResultWrapper.execute, which evaluates the delegate or
 * yields an empty value, and then sets the flag on that result. toString puts a decoded prefix in
 * front of ResultWrapper's text, or returns a separate decoded string when there is no delegate.
 * Both methods advance flowIndex and flowCounter, so the flag chosen depends on how many calls
 * came before, across all instances of this class.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

public final class FlaggedWrapper extends ResultWrapper {
    /**
     * Shared by every instance with no locking; each step reads one counter, adds a constant and
     * stores the result modulo 128 in the other.
     */
    private static int flowIndex = 1;
    private static int flowCounter;
    // Key words of the text decoder
    private static char key3 = '\u3a9f';
    private static char key0 = '\ud7e0';
    private static char key2 = '\u7d5b';
    private static char key1 = '\ued88';

    /**
     * ResultWrapper keeps the delegate; a null delegate is allowed and makes execute return an
     * ExpressionValue holding null.
     */
    public FlaggedWrapper(ExpressionNode delegate) {
        super(delegate);
    }

    @Override
    public final ExpressionValue execute(EvalContext global, CallContext context) {
        // Example from the initial state: flowIndex 1 gives step 74, so flowCounter becomes 74 and
        // parity is 0, and the result is marked inverted; next is then 143 and flowIndex becomes
        // 15.
        int step = flowIndex + 73;
        flowCounter = step % 128;
        int parity = step % 2;
        int odd = 1;
        ExpressionValue result;
        // An even step marks the result inverted and an odd step marks it not inverted; the
        // delegate is evaluated the same way on both paths.
        if ((parity != 0 ? 0 : 1) != 0) {
            result = super.execute(global, context);
            result.setInverted(true);
        } else {
            result = super.execute(global, context);
            result.setInverted(false);
        }
        int next = flowCounter + 69;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 0 : odd) != 0) {
            try {
                int quotient = 43 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        int step = flowCounter + 87;
        flowIndex = step % 128;
        int branch = step % 2 == 0 ? 28 : 39;
        int zero = 0;
        // A null delegate breaks out of this labeled block and falls through to the fallback
        // string below.
        withDelegate: {
            if (branch != 39) {
                ExpressionNode node = getDelegate();
                try {
                    int quotient = 58 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (node == null) {
                    break withDelegate;
                }
            } else if (getDelegate() == null) {
                break withDelegate;
            }
            // Shifting the minimum fling velocity right by 16 gives 0 for any value below 65536,
            // which leaves the length at 7.
            String sb = new StringBuilder()
                    .append(decodeText("",
                    7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()).append(super.toString())
                    .toString();
            int next = flowCounter + 117;
            flowIndex = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 1) {
                return sb;
            }
            try {
                int length = ((Object[]) null).length;
                return sb;
            } catch (Throwable e) {
                throw e;
            }
        }
        // resolveOpacity returns its first argument when both opacities are equal, so it adds 0
        // and the length is 7.
        String sb = decodeText("", Drawable.resolveOpacity(0, 0) + 7).intern();
        int next = flowIndex + 109;
        flowCounter = next % 128;
        int parity = next % 2;
        return sb;
    }

    // Decrypts the text two chars at a time in 16 TEA-style rounds
    private static String decodeText(String str, int length) {
        // Input is read two chars at a time, so the loop expects an even length, and each pair is
        // decoded independently of the others.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String decoded;
        // The shared index lives in AndDecodeState, and the lock stops concurrent decodes from
        // interleaving their updates to it.
        synchronized (AndDecodeState.lock) {
            char[] result = new char[charArray.length];
            AndDecodeState.index = 0;
            char[] tempText = new char[2];
            while (AndDecodeState.index < charArray.length) {
                tempText[0] = charArray[AndDecodeState.index];
                tempText[1] = charArray[AndDecodeState.index + 1];
                // Over 16 rounds, the second char is reduced using the first, and then the first
                // using the new second, mixing in key words, shifted copies and the running sum i.
                // Compound assignment on char truncates each result to 16 bits.
                int i = 58224;
                for (int j = 0; j < 16; j++) {
                    tempText[1] -= tempText[0] + i ^ (tempText[0] << 4) + key2 ^ (tempText[0] >>> 5) + key3;
                    tempText[0] -= tempText[1] + i ^ (tempText[1] << 4) + key0 ^ (tempText[1] >>> 5) + key1;
                    i -= 40503;
                }
                result[AndDecodeState.index] = tempText[0];
                result[AndDecodeState.index + 1] = tempText[1];
                AndDecodeState.index += 2;
            }
            // Only the first length chars of the buffer form the string, so length must not exceed
            // the number of input chars.
            decoded = new String(result, 0, length);
        }
        return decoded;
    }
}
