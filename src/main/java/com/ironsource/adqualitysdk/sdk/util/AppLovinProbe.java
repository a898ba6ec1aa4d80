/*
 * Describes the AppLovinSdk class as an ad source. getTargetClass returns that class, and getName
 * and getAltName each build a name through getPackageName, using a key made from a platform value
 * plus a fixed offset. createDescriptor wraps the alt name in an AppLovinDescriptor. Each public
 * method also advances one of the two static counters mod 128.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinProbe extends AdSourceBase {

    /**
     * Only the low 16 bits of mask reach the result, because each XOR is cast through int to char.
     */
    private static long mask = 8374112132067932592L;
    // Branch counters; their parity selects the path taken by each call.
    private static int counter = 0;
    private static int shadowCounter = 1;

    @Override
    public final String getName() {
        int i1 = shadowCounter + 35;
        counter = i1 % 128;
        int i2 = i1 % 2;

        // Any jump-tap timeout below 65536 ms shifts to 0, which makes the key 6673.
        String name = getPackageName("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 6673).intern();
        int i3 = shadowCounter + 91;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }

    @Override
    public final Class getTargetClass() {
        int y = counter + 5;
        shadowCounter = y % 128;
        if (y % 2 == 0) {
            int i = 85 / 0;
        }
        return AppLovinSdk.class;
    }

    @Override
    public final Descriptor createDescriptor() {
        // getAltName updates counter too, so this call advances the counters twice.
        AppLovinDescriptor obj = new AppLovinDescriptor(this.getAltName());
        int y = shadowCounter + 63;
        counter = y % 128;
        if (y % 2 != 0) {
            ((AppLovinProbe) null).superHashCode();
        }
        return obj;
    }

    @Override
    public final String getAltName() {
        int i1 = shadowCounter + 53;
        counter = i1 % 128;
        int i2 = i1 % 2;
        // Color.red(0) is the red channel of the packed value 0, which is 0, so the key is 43933.
        String name = getPackageName("", Color.red(0) + 43933).intern();
        int i3 = shadowCounter + 113;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return name;
    }

    // Decodes a string by XOR with a position-dependent key and the fixed mask.
    private static String getPackageName(String p1, int p0) {
        char[] cs = (char[]) (p1 != null ? p1.toCharArray() : p1);
        String s;
        // The key and index live in shared DecodeStateC fields, so the lock keeps concurrent
        // decodes from overwriting each other.
        synchronized (DecodeStateC.lock) {
            DecodeStateC.key = p0;

            char[] res = new char[cs.length];

            DecodeStateC.index = 0;
            while (DecodeStateC.index < cs.length) {
                // Example: at index 2 with key 6673, the char is XORed with 13346 and then with
                // mask.
                res[DecodeStateC.index] = (char) (int) (cs[DecodeStateC.index] ^ (DecodeStateC.index * DecodeStateC.key) ^ mask);

                DecodeStateC.index++;
            }

            s = new String(res);
        }
        return s;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
