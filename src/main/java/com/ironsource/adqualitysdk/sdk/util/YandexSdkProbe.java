/*
 * Implements an AdSourceBase entry that reports MobileAds as its target class, builds a
 * YandexAdsAdapter from a decoded alternate name, and decodes its display names. Decoding applies
 * a 16-round block cipher to character pairs keyed by four chars. Each public method advances the
 * static counters flowCounter and flowRemainder, each kept in 0..127, and their parity picks which
 * length argument reaches decodeString. decodeString runs under ByteCipher.lock because its loop
 * index lives in that shared static state.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.yandex.mobile.ads.common.MobileAds;

public final class YandexSdkProbe extends AdSourceBase {
    // Counters that drive the opaque branch conditions below.
    private static int flowCounter = 1;
    /**
     * key0 and key1 mix into the first char of each pair, and key2 and key3 into the second.
     */
    private static char key1 = '\u558f';
    private static char key2 = '\u0e4f';
    private static char key3 = '\u1dec';
    private static int flowRemainder;
    private static char key0 = '\ua673';

    @Override
    public final String getName() {
        // An odd sum passes 38 plus TextUtils.indexOf("", "", 0), which is 0, so the length is 38.
        // With flowRemainder at 0 the sum is 79, which is odd.
        int i = flowRemainder + 79;
        flowCounter = i % 128;
        String name = decodeString("",
                (i % 2 == 0 ? 1 : 0) != 1 ? TextUtils.indexOf("", "", 0) + 38 : 33 / TextUtils.indexOf("", "", 1))
                .intern();
        int j = flowCounter + 57;
        flowRemainder = j % 128;
        // An even sum returns the name directly.
        if ((j % 2 != 0 ? 73 : 84) != 73) {
            return name;
        }
        try {
            ((YandexSdkProbe) null).baseHashCode();
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * @return Provider's Yandex SDK class.
     */
    @Override
    public final Class getTargetClass() {
        int i = flowRemainder + 65;
        flowCounter = i % 128;
        Class<MobileAds> sdkClass;
        // An odd sum takes this branch and returns MobileAds.class.
        if ((i % 2 == 0 ? 69 : 29) != 69) {
            sdkClass = MobileAds.class;
        } else {
            sdkClass = MobileAds.class;
            try {
                int unused = 62 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    /**
     * @return A new Yandex Ads Descriptor.
     */
    @Override
    public final Descriptor createDescriptor() {
        // getAltName runs before the counter step, so one descriptor creation moves the counters
        // twice.
        Descriptor descriptor = new YandexAdsAdapter(getAltName());
        int i = flowRemainder + 37;
        flowCounter = i % 128;
        int parity = i % 2;
        return descriptor;
    }

    @Override
    public final String getAltName() {
        int i = flowRemainder + 53;
        flowCounter = i % 128;
        // An odd sum passes 6 minus Color.argb(0, 0, 0, 0), which is 0, giving 6. With
        // flowRemainder at 0 the sum is 53, which is odd.
        String name = decodeString("",
                (i % 2 == 0 ? 85 : 31) != 31 ? 126 - Color.argb(0, 1, 0, 0) : 6 - Color.argb(0, 0, 0, 0)).intern();
        int j = flowRemainder + 59;
        flowCounter = j % 128;
        // An odd sum returns the name directly.
        if ((j % 2 == 0 ? 9 : 80) != 9) {
            return name;
        }
        try {
            ((YandexSdkProbe) null).baseHashCode();
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decrypts pairs of characters with 16 TEA-style rounds and keeps the first length characters.
    private static String decodeString(String encoded, int length) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (ByteCipher.lock) {
            char[] out = new char[chars.length];
            ByteCipher.index = 0;
            char[] block = new char[2];
            while (ByteCipher.index < chars.length) {
                block[0] = chars[ByteCipher.index];
                block[1] = chars[ByteCipher.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; only the
                // updated chars are cut to 16 bits when stored.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The second char is updated first from the current first char, and the first
                    // char then uses the updated second one; swapping these two lines would change
                    // the output.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                out[ByteCipher.index] = block[0];
                out[ByteCipher.index + 1] = block[1];
                ByteCipher.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

    private int baseHashCode() {
        // Returns the superclass hashCode result.
        return super.hashCode();
    }
}
