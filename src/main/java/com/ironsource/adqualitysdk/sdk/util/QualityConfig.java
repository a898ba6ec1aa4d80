/*
 * Describes one ad source. It returns a decoded name, a decoded alternative name,
 * IronSourceAdQuality as its target class and a QualityConfigDescriptor built from the alternative
 * name. Both names come from decodeChars, which XORs a slice of encodedChars with a key that
 * varies by position. Which arguments each call passes depends on the parity of the shared
 * counters flowIndex and flowCounter. createDescriptor calls getAltName, so it also advances those
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class QualityConfig extends AdSourceBase {

    private static int flowIndex = 1;
    private static int flowCounter;
    // Decoder state fields
    private static char[] encodedChars = {};
    private static long decodeKey = -3015286477703362408L;

    @Override
    public final String getName() {
        // From the initial flowIndex of 1 the cursor is 40, which selects the second form. Its key
        // char is 41773 plus the double-tap timeout shifted right by 16, its offset is the scroll
        // delay shifted right by 16, and its length is getBitsPerPixel(0) plus 52.
        int cursor = flowIndex + 39;
        flowCounter = cursor % 128;
        String name = ((cursor % 2 != 0 ? 44 : 40) != 40
                ? decodeChars((char) (41773 - (ViewConfiguration.getDoubleTapTimeout() >>> 19)),
                ViewConfiguration.getScrollDefaultDelay() << 118, 17 % ImageFormat.getBitsPerPixel(0))
                : decodeChars((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 41773),
                ViewConfiguration.getScrollDefaultDelay() >> 16, ImageFormat.getBitsPerPixel(0) + 52)).intern();
        int counter = flowCounter + 35;
        flowIndex = counter % 128;
        int parity = counter % 2;
        return name;
    }

    @Override
    public final Class getTargetClass() {
        // Every path that returns normally gives IronSourceAdQuality.class.
        int counter = flowIndex;
        int a = counter + 55;
        flowCounter = a % 128;
        int parity = a % 2;
        int b = counter + 89;
        flowCounter = b % 128;
        if ((b % 2 != 0 ? 1 : 0) != 0) {
            try {
                int len = ((Object[]) null).length;
                return IronSourceAdQuality.class;
            } catch (Throwable t) {
                throw t;
            }
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final Descriptor createDescriptor() {
        // getAltName runs first, so its counter updates happen before the parity test below.
        QualityConfigDescriptor config = new QualityConfigDescriptor(getAltName());
        int d = flowIndex + 79;
        flowCounter = d % 128;
        if ((d % 2 != 0 ? 69 : 20) != 69) {
            return config;
        }
        try {
            ((QualityConfig) null).superHashCode();
            return config;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final String getAltName() {
        // From the initial flowCounter of 0, e is 75, which is odd, so the first branch runs.
        int e = flowCounter + 75;
        flowIndex = e % 128;
        char ch;
        int code;
        int keyValue;
        if ((e % 2 == 0 ? 28 : 62) != 28) {
            ch = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            code = 51 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            // The three-way comparison yields the sign of the uptime, so keyValue, which is used
            // as the decoded length, is 11 for any positive uptime.
            keyValue = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10;
        } else {
            ch = (char) (ViewConfiguration.getWindowTouchSlop() - 10);
            code = 36 / (ViewConfiguration.getDoubleTapTimeout() % 46);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Here the sign becomes a shift count: a positive uptime gives 36 << 1 = 72.
            keyValue = 36 << (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        }
        String decoded = decodeChars(ch, code, keyValue).intern();
        int f = flowIndex + 43;
        flowCounter = f % 128;
        int parity = f % 2;
        return decoded;
    }

    // XORs each encoded char with its index times the key and with the given char
    private static String decodeChars(char chMin, int offset, int length) {
        // Reads encodedChars starting at offset, so offset plus length must stay within the table.
        // Char i is table[offset+i] XOR i*decodeKey XOR chMin, with the long truncated to 16 bits
        // by the cast; at i = 0 the key term is 0, so the first char is table[offset] XOR chMin.
        String decoded;
        // The lock keeps concurrent decodes from sharing CharDecoderState.index.
        synchronized (CharDecoderState.lock) {
            char[] result = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                result[CharDecoderState.index] = (char) (int) (encodedChars[CharDecoderState.index + offset] ^ CharDecoderState.index * decodeKey ^ chMin);
                CharDecoderState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Gives code in this class access to the superclass hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
