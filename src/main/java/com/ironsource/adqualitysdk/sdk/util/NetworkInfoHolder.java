/*
 * Two nested AdSourceBase subclasses each report an ad network's name, an alternate name, its SDK
 * entry class, and a descriptor built from the alternate name. Both names come from a private
 * static decoder that XORs characters with a position-scaled long key while holding a lock on a
 * shared state class. Each method also steps two static counters modulo 128 and uses their parity
 * to choose between argument sets. Because those counters are shared by the class's methods, the
 * order of calls decides which branch a later call takes.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

public final class NetworkInfoHolder {
    public NetworkInfoHolder() {
    }

    /**
     * Dereferencing context means a null argument throws NullPointerException; nothing from the
     * call is kept.
     */
    public NetworkInfoHolder(Context context) {
        context.getApplicationContext();
    }

    public static final class MBridgeNetworkInfo extends AdSourceBase {
        private static int secondaryCounter;
        private static int primaryCounter = 1;
        private static char[] table = {};
        private static long key = -8812005333178027477L;

        @Override
        public final String getName() {
            // Example: secondaryCounter 0 gives next 3, so primaryCounter becomes 3.
            int next = secondaryCounter + 3;
            primaryCounter = next % 128;
            int parity = next % 2;
            // resolveSize(0, 0) yields 0 and the packed type of 0L is group (0), so this reads 27
            // table characters from offset 0 with a zero mask.
            String name = decode((char) View.resolveSize(0, 0), ExpandableListView.getPackedPositionType(0L),
                    View.resolveSize(0, 0) + 27).intern();
            int after = primaryCounter + 13;
            secondaryCounter = after % 128;
            if ((after % 2 != 0 ? 1 : 0) != 1) {
                return name;
            }
            try {
                int length = ((Object[]) null).length;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class getTargetClass() {
            int next = primaryCounter + 61;
            // The chained assignment stores secondaryCounter and reuses the value as the base for
            // the next step.
            int state = secondaryCounter = next % 128;
            int parity = next % 2;
            Class<MBridgeSDK> sdkClass = MBridgeSDK.class;
            int after = state + 13;
            primaryCounter = after % 128;
            int afterParity = after % 2;
            return sdkClass;
        }

        @Override
        public final Descriptor createDescriptor() {
            // The descriptor is built from getAltName(), so this call decodes a second string and
            // advances the counters before stepping them here.
            MBridgeDescriptors.MBridgeDescriptor adapter = new MBridgeDescriptors.MBridgeDescriptor(getAltName());
            int next = primaryCounter + 1;
            secondaryCounter = next % 128;
            if ((next % 2 != 0 ? 47 : 2) != 47) {
                return adapter;
            }
            try {
                int unused = 98 / 0;
                return adapter;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getAltName() {
            int next = primaryCounter + 53;
            secondaryCounter = next % 128;
            char mask;
            int offset;
            int length;
            if ((next % 2 != 0 ? 67 : 80) != 67) {
                // Color.rgb(0,0,0) is -16777216, so this mask is 0; in the other branch rgb(0,0,1)
                // minus 16777216 keeps low bits 0x0001, giving mask 1.
                mask = (char) (-16777216 - Color.rgb(0, 0, 0));
                // Any long-press timeout under 65536 ms shifts to 0, so the offset is 27 here and
                // 0 in the other branch.
                offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 27;
                // Type of 0L and 1L is group (0), giving 9 characters here or 124 in the other
                // branch.
                length = ExpandableListView.getPackedPositionType(0L) + 9;
            } else {
                mask = (char) (Color.rgb(0, 0, 1) - 16777216);
                offset = (ViewConfiguration.getLongPressTimeout() >> 16) * 4;
                length = ExpandableListView.getPackedPositionType(1L) + 124;
            }
            String version = decode(mask, offset, length).intern();
            int after = primaryCounter + 19;
            secondaryCounter = after % 128;
            int afterParity = after % 2;
            return version;
        }

        // XORs a slice of the table with the position-scaled key and the mask.
        private static String decode(char mask, int offset, int length) {
            String result;
            // The lock stops concurrent decodes from sharing XorCipherState.index mid-loop.
            synchronized (XorCipherState.lock) {
                char[] decoded = new char[length];
                XorCipherState.index = 0;
                while (XorCipherState.index < length) {
                    // The long product is narrowed to its low 16 bits; at index 0 the key term
                    // vanishes, leaving table[offset] ^ mask.
                    decoded[XorCipherState.index] = (char) (int) (table[XorCipherState.index + offset] ^ XorCipherState.index * key ^ mask);
                    XorCipherState.index++;
                }
                result = new String(decoded);
            }
            return result;
        }
    }

    public static final class MIntegralNetworkInfo extends AdSourceBase {
        private static long key = 2221895149448900824L;
        private static int primaryCounter = 1;
        private static int secondaryCounter;

        @Override
        public final String getName() {
            int next = secondaryCounter + 87;
            primaryCounter = next % 128;
            // getBitsPerPixel(0) returns -1: odd next gives seed 2999, while even shifts 29809 by
            // -1, which Java treats as 31, leaving Integer.MIN_VALUE.
            return decode("",
                    (next % 2 == 0 ? 79 : 28) != 79 ? ImageFormat.getBitsPerPixel(0) + 3000
                    : 29809 << ImageFormat.getBitsPerPixel(0)).intern();
        }

        @Override
        public final Class getTargetClass() {
            int next = secondaryCounter + 57;
            primaryCounter = next % 128;
            Class<MIntegralSDK> sdkClass;
            // Both parities return MIntegralSDK.class.
            if ((next % 2 == 0 ? 55 : 3) != 3) {
                sdkClass = MIntegralSDK.class;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                sdkClass = MIntegralSDK.class;
            }
            return sdkClass;
        }

        @Override
        public final Descriptor createDescriptor() {
            // Building the descriptor calls getAltName() first, which moves the counters before
            // this step.
            MBridgeDescriptors.MIntegralDescriptor adapterFactory = new MBridgeDescriptors.MIntegralDescriptor(getAltName());
            int next = secondaryCounter + 99;
            primaryCounter = next % 128;
            int parity = next % 2;
            return adapterFactory;
        }

        @Override
        public final String getAltName() {
            int next = secondaryCounter + 105;
            primaryCounter = next % 128;
            return decode("",
                    (next % 2 == 0 ? 1 : 0) != 1 ? 1656 - ExpandableListView.getPackedPositionChild(0L)
                    : 1128 % ExpandableListView.getPackedPositionChild(0L)).intern();
        }

        // XORs each character with its position times the seed and with the key.
        private static String decode(String encoded, int seed) {
            // A null string leaves source null, and source.length below then throws
            // NullPointerException.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            synchronized (DecodeStateC.lock) {
                // The seed lives in shared state, so it is set only while holding the lock.
                DecodeStateC.key = seed;
                char[] decoded = new char[source.length];
                DecodeStateC.index = 0;
                while (DecodeStateC.index < source.length) {
                    // Each character is XORed with index times seed and with the class key,
                    // keeping the low 16 bits.
                    decoded[DecodeStateC.index] = (char) (int) (source[DecodeStateC.index] ^ DecodeStateC.index * DecodeStateC.key ^ key);
                    DecodeStateC.index++;
                }
                result = new String(decoded);
            }
            return result;
        }
    }
}
