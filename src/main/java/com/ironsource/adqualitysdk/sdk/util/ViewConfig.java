/*
 * Reads a view's tap flag, long-tap flag and label from a JSON object, each found under a key that
 * decodeString builds at run time, and gives them out through getters. decodeString shifts each
 * data char by a fixed amount, can rotate the result left and can reverse it.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ViewConfig {

    /**
     * Counters that the getters step; every update is taken modulo 128, so each stays within 0 to
     * 127.
     */
    private static int sCounter = 0;
    private static int sToggle = 1;

    /**
     * False when the JSON has no boolean under its key, as optBoolean gives.
     */
    private boolean tapEnabled;

    private boolean longTapEnabled;

    /**
     * Codec-decoded text; optString gives an empty string when the key is absent.
     */
    private String label;

    /**
     * The object must be non-null, since all three fields are read from it with opt calls.
     */
    public ViewConfig(JSONObject object) {
        // KeyEvent.normalizeMetaState(0) is 0, so this key is rotated by 1 - 0 = 1 before it is
        // reversed.
        this.tapEnabled = object.optBoolean(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 10, true, MotionEvent.axisFromString("") + 211, "", 1 - KeyEvent.normalizeMetaState(0)).intern());
        int length = 8 - android.os.Process.getGidForName("");
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Each ternary reduces the thread time to its sign relative to -1, so the shift argument
        // is 208, 209 or 210.
        this.longTapEnabled = object.optBoolean(decodeString(length, true, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 209, "", 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        this.label = Codec.decode(object.optString(decodeString(KeyEvent.keyCodeFromString("") + 6, true, android.os.Process.getGidForName("") + 215, "", (ViewConfiguration.getScrollBarSize() >> 8) + 6).intern()));
    }

    /**
     * Returns the flag read once in the constructor; it is not read again later.
     */
    public final boolean getTapEnabled() {
        sToggle = (sCounter + 5) % 128;
        boolean value = this.tapEnabled;
        sCounter = (sToggle + 91) % 128;
        if (sCounter % 2 == 0) {
            return value;
        }
        try {
            int tempLength = ((Object[]) null).length;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the long-tap flag read in the constructor.
     */
    public final boolean getLongTapEnabled() {
        sToggle = (sCounter + 121) % 128;
        boolean value = this.longTapEnabled;
        sCounter = (sToggle + 109) % 128;
        return value;
    }

    /**
     * Returns the label as Codec decoded it in the constructor.
     */
    public final String getLabel() {
        sToggle = (sCounter + 61) % 128;
        String val = this.label;
        if (sToggle % 2 == 0) {
            try {
                int temp = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        sToggle = (sCounter + 117) % 128;
        return val;
    }

    /**
     * Amount subtracted from every char in decodeString after the shift is added.
     */
    private static int sOffset = 108;

    /**
     * Char i becomes data[i] + shift - sOffset, wrapping within 16 bits, so data must hold at
     * least length chars. A positive rotation then rotates the chars left by that much and must
     * not exceed length; for example "abcde" rotated by 2 gives "cdeab". Last, reverse flips the
     * order.
     */
    private static String decodeString(int length, boolean reverse, int shift, String data, int rotation) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // The shared index and offset of CharCipher are only changed under its lock, so concurrent
        // decodes do not overwrite each other's position.
        synchronized (CharCipher.lock) {
            char[] out = new char[length];
            CharCipher.index = 0;

            while (CharCipher.index < length) {
                CharCipher.lastChar = dataChars[CharCipher.index];
                out[CharCipher.index] =
                        (char) (CharCipher.lastChar + shift);
                out[CharCipher.index] -= sOffset;
                CharCipher.index++;
            }
            if (rotation > 0) {
                CharCipher.offset = rotation;
                char[] copy =
                        new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                // The first offset chars go to the tail and the rest move to the front; working
                // from the copy keeps the two arraycopy calls from overwriting each other's
                // source.
                System.arraycopy(copy, 0, out, length - CharCipher.offset, CharCipher.offset);
                System.arraycopy(copy, CharCipher.offset, out, 0, length - CharCipher.offset);
            }

            if (reverse) {
                char[] reversed = new char[length];
                for (CharCipher.index = 0; CharCipher.index < length; CharCipher.index++) {
                    reversed[CharCipher.index] = out[length - CharCipher.index - 1];
                }

                out = reversed;
            }

            result = new String(out);
        }
        return result;
    }
}
