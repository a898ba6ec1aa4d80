/*
 * Reads entries from the configuration returned by the inherited getConfig(). getJsonObject
 * fetches a nested object stored under a key built by decode, getValue reads a caller-named entry
 * from that nested object, and getString reads a string under a second built key. The static
 * cursor and index counters are stepped modulo 128 on each call, and their parity selects which of
 * two lookup variants runs. These counters are shared by every instance and are not locked. decode
 * builds each key by shifting characters, then optionally rotating and reversing them, while
 * holding the CharCipher lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

public final class JsonConfig extends ConfigBase {

    /**
     * Branch-selection counters kept in 0..127 by the % 128 updates; only their parity is tested.
     */
    private static int cursor = 1;
    private static int index = 0;

    public final String getString() {
        // With the starting cursor of 1, index becomes 20, which is even, so the second optString
        // variant is used.
        index = (((cursor + 19)) % 128);
        final String returned = (index % 2 != 0 ? 0 : 1) != 1 ? getConfig().optString(decode(2 - (android.view.View.getDefaultSize(0, 1)), true,
                8495 % (android.view.Gravity.getAbsoluteGravity(1, 0)), "",
                16777217 >> (android.graphics.Color.rgb(0, 1, 1))).intern()) : getConfig().optString(decode(android.view.View.getDefaultSize(0, 0) + 3, true,
                265 - (android.view.Gravity.getAbsoluteGravity(0, 0)), "",
                16777217 + (android.graphics.Color.rgb(0, 0, 0))).intern());
        return returned;
    }

    /**
     * Returns the value mapped by name in the nested configuration object.
     *
     * @param name the key to look up
     * @return the mapped value. Returns {@code null} if no value for name is available.
     */
    public final Object getValue(final String name) {
        cursor = (((index + 47)) % 128);
        final int parity = cursor % 2;
        final JSONObject object = getJsonObject();
        if (parity == 0) {
            ((JsonConfig) null).hashCode();
        }
        // A missing nested object and a missing key both end in null, so callers cannot tell the
        // two cases apart.
        if (object != null) {
            return object.opt(name);
        }
        index = (((cursor + 39)) % 128);
        if (((index % 2 != 0 ? 1 : 0)) == 1) {
            ((JsonConfig) null).hashCode();
        }
        return null;
    }

    /**
     * Returns the {@link JSONObject} mapped by a decoded key of the configuration. If that
     * mapping is not a {@link JSONObject} instance, this method returns <b>null</b>.
     */
    public final JSONObject getJsonObject() {
        cursor = (((index + 75)) % 128);
        // An even cursor selects the first optJSONObject variant and an odd one the second; the
        // two differ only in the arguments passed to decode.
        final JSONObject returned = (cursor % 2 == 0 ? 65 : 85) != 85 ? getConfig().optJSONObject(decode(27 % (android.view.ViewConfiguration.getFadingEdgeLength() >> 21), false,
                android.view.ViewConfiguration.getDoubleTapTimeout() % 15 * 13622, "", 23 >> (((android.util.TypedValue.complexToFraction(1, 2, 0) > 1 ? 1 : (android.util.TypedValue.complexToFraction(1, 2, 0) == 1 ? 0 : -1)))
        )).intern()) : getConfig().optJSONObject(decode((android.view.ViewConfiguration.getFadingEdgeLength() >> 16) + 6, false,
                (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16) + 264, "",
                ((((android.util.TypedValue.complexToFraction(0, 0, 0) > 0 ? 1 : (android.util.TypedValue.complexToFraction(0, 0, 0) == 0 ? 0 : -1))))) + 6).intern());
        cursor = (((index + 71)) % 128);
        if ((cursor % 2 == 0 ? 46 : 72) != 72) {
            float quotient;
            quotient = (200 % (0));
        }
        return returned;
    }

    /**
     * Subtracted from every character in decode after delta has been added.
     */
    private static int seed = 154;

    private static String decode(int length, boolean reverse, int delta, String encoded, int rotation) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] buf1;
        // The loop counter, current character and rotation live in shared CharCipher fields, so
        // the whole routine runs under its lock to keep concurrent calls from overwriting each
        // other's state.
        synchronized (CharCipher.lock) {
            buf1 = new char[length];

            CharCipher.index = 0;
            while (CharCipher.index < length) {
                CharCipher.current = source[CharCipher.index];
                // Each output character is source + delta - seed, narrowed to char; for example
                // 'a' (97) with delta 265 gives 97 + 265 - 154 = 208.
                buf1[CharCipher.index] = (char) (CharCipher.current + delta);
                buf1[CharCipher.index] = (char) (buf1[CharCipher.index] - seed);
                CharCipher.index = CharCipher.index + 1;
            }
            // Rotates left by rotation places, so abcde with rotation 2 becomes cdeab; a rotation
            // larger than length makes arraycopy throw IndexOutOfBoundsException.
            if ((rotation > 0)) {
                CharCipher.rotation = rotation;
                char[] buf3 = new char[length];

                System.arraycopy(buf1, 0, buf3, 0, length);
                System.arraycopy(buf3, 0, buf1, length - CharCipher.rotation, CharCipher.rotation);
                System.arraycopy(buf3, CharCipher.rotation, buf1, 0, length - CharCipher.rotation);
            }
            // Reversal runs after rotation, so cdeab from the rotation example ends as baedc.
            if (reverse) {
                char[] buf2 = new char[length];

                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    buf2[CharCipher.index] = buf1[(length - CharCipher.index) - 1];
                    CharCipher.index = CharCipher.index + 1;
                }
                buf1 = buf2;
            }
        }
        return new String(buf1);
    }
}
