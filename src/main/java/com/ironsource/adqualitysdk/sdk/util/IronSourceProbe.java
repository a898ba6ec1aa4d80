/*
 * Describes the IronSourceAdQuality class as an ad source. getName and getAltName decode a name
 * with getPackageName, which runs a 16-round TEA-style decryption over pairs of 16-bit chars using
 * the four key chars. It then cuts the output to the requested length. The parity of shadowCounter
 * picks which length argument is passed. createDescriptor wraps the alt name in an
 * IronSourceDescriptor. getTargetClass returns the target class.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceProbe extends AdSourceBase {

    // Branch counters; their parity selects the path taken by each call.
    private static int counter = 0;
    private static int shadowCounter = 1;

    /**
     * key0 and key1 feed the update of the first half of each pair; key2 and key3 feed the second.
     */
    private static char key0 = '\u84f9';
    private static char key1 = '\ufbc6';
    private static char key2 = '\uea7f';
    private static char key3 = '\u5a27';

    @Override
    public final String getName() {
        int i = shadowCounter + 37;
        counter = i % 128;
        String name = getPackageName("",
                i % 2 == 0 ? MotionEvent.axisFromString("") + 52 : MotionEvent.axisFromString("") + 78)
                .intern();
        int i4 = shadowCounter + 15;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return name;
    }

    @Override
    public final Class getTargetClass() {
        int i = counter + 5;
        // This chained assignment stores the new shadowCounter and reuses it for the next counter
        // step.
        int i1 = shadowCounter = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 21;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final Descriptor createDescriptor() {
        // getAltName runs before the counter update here, so the counters move twice per call.
        IronSourceDescriptor probe = new IronSourceDescriptor(this.getAltName());
        int i = counter + 61;
        shadowCounter = i % 128;
        int i2 = i % 2;
        return probe;
    }

    @Override
    public final String getAltName() {
        int i = shadowCounter + 119;
        counter = i % 128;
        return getPackageName("",
                i % 2 == 0 ? TextUtils.getOffsetBefore("", 0) + 15
                        : 86 % TextUtils.getOffsetBefore("", 0)).intern();
    }

    // Decodes a string with 16 rounds of TEA-style decryption over 16-bit halves.
    private static String getPackageName(String p1, int p0) {
        char[] cs = (char[]) (p1 != null ? p1.toCharArray() : p1);
        String s;
        synchronized (ByteCipher.lock) {
            char[] res = new char[cs.length];
            ByteCipher.index = 0;

            char[] v = new char[2];

            // Two chars are read per step, so the input length must be even.
            while (ByteCipher.index < cs.length) {
                v[0] = cs[ByteCipher.index];
                v[1] = cs[ByteCipher.index + 1];
                // 16 × 0x9E37 is 0x9E370, whose low 16 bits are 0xE370. Since mix keeps only 16
                // bits, the sum steps back to 0 mod 2^16 after the last round.
                int sum = 0xE370;
                int rounds = 16;

                while (rounds-- > 0) {
                    // The halves are undone in TEA's decrypt order, second half first, both with
                    // the same sum. Swapping them changes the output.
                    v[1] -= mix(v[0], sum, key2, key3);
                    v[0] -= mix(v[1], sum, key0, key1);
                    sum -= 0x9E37;
                }

                res[ByteCipher.index] = v[0];
                res[ByteCipher.index + 1] = v[1];

                ByteCipher.index += 2;
            }

            // The result is cut to p0 chars, which drops the padding of odd-length names; p0 must
            // not exceed the decoded length.
            s = new String(res, 0, p0);

        }
        return s;
    }

    private static char mix(char y, int sum, char left, char right) {
        // y is a char promoted to int, so >>> 5 shifts in zeros; the cast keeps only the low 16
        // bits of the mix.
        return (char) ((((y << 4) + left) ^ (y + sum)) ^ ((y >>> 5) + right));
    }
}
