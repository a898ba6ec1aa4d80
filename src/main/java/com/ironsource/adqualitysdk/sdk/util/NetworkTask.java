/*
 * Starts the stored-config check. It reads one value from the SDK's local storage under a decoded
 * key, and the ResponseListener it creates receives the result and continues the chain. The read
 * is asynchronous through the LocalStorage callback, so run returns before any result arrives.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

final class NetworkTask extends Task {
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    /**
     * Subtracted from every char during decoding; with offset 205 the net shift per char is +100.
     */
    private static int sequenceC = 105;
    final RequestBatch parent;

    NetworkTask(RequestBatch parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        SdkSettings.getLocalStorage(this.parent.parent.settings)
                .read(decryptString("",
                TextUtils.getOffsetAfter("", 0) + 14, false, 205 - (ViewConfiguration.getLongPressTimeout() >> 16),
                Gravity.getAbsoluteGravity(0, 0) + 13).intern(), new ResponseListener(this));
        int counter = sequenceB + 15;
        sequenceA = counter % 128;
        int parity = counter % 2;
    }

    // Decodes an obfuscated string: shifts each char, rotates the buffer and optionally reverses it
    private static String decryptString(String encoded, int length, boolean reverse, int offset, int rotation) {
        // Reads the first length chars of encoded, so the caller must supply at least that many,
        // and rotation must not exceed length.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (CharCipher.lock) {
            char[] result = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                CharCipher.value = chars[CharCipher.index];
                result[CharCipher.index] = (char) (CharCipher.value + offset);
                result[CharCipher.index] -= sequenceC;
                CharCipher.index++;
            }
            if (rotation > 0) {
                CharCipher.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // Rotates left by shift: copy[shift..] moves to the front and copy[0..shift) to
                // the end. With length 14 and shift 13, copy[13] lands at index 0 and copy[0..12]
                // at 1..13.
                System.arraycopy(copy, 0, result, length - CharCipher.shift, CharCipher.shift);
                System.arraycopy(copy, CharCipher.shift, result, 0, length - CharCipher.shift);
            }
            // Reversal is applied last, after the rotation.
            if (reverse) {
                char[] reversed = new char[length];
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    reversed[CharCipher.index] = result[length - CharCipher.index - 1];
                    CharCipher.index++;
                }
                result = reversed;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
