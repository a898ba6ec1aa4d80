package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.my.target.common.MyTargetManager;

public final class MyTargetNetworkInfo extends AdSourceBase {
    private static int primaryCounter = 1;
    private static char key = '\u0004';
    private static int secondaryCounter;
    private static char[] table = {};

    @Override
    public final String getName() {
        int next = secondaryCounter + 125;
        primaryCounter = next % 128;
        int parity = next % 2;
        String name = decode((ViewConfiguration.getTapTimeout() >> 16) + 36,
                "",
                (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 39)).intern();
        int after = primaryCounter + 89;
        secondaryCounter = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((MyTargetNetworkInfo) null).superHashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final Class getTargetClass() {
        int next = secondaryCounter + 1;
        primaryCounter = next % 128;
        Class<MyTargetManager> sdkClass;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            sdkClass = MyTargetManager.class;
            try {
                int unused = 25 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sdkClass = MyTargetManager.class;
        }
        return sdkClass;
    }

    @Override
    public final Descriptor createDescriptor() {
        MyTargetBridge adapter = new MyTargetBridge(getAltName());
        int next = primaryCounter + 121;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return adapter;
    }

    @Override
    public final String getAltName() {
        int next = primaryCounter + 99;
        secondaryCounter = next % 128;
        int length;
        int shift;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            length = 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            shift = 41 - Color.argb(0, 0, 0, 0);
        } else {
            length = ViewConfiguration.getMaximumDrawingCacheSize() % 124 + 37;
            shift = Color.argb(1, 1, 0, 1) + 73;
        }
        String version = decode(length, "", (byte) shift).intern();
        int after = primaryCounter + 59;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return version;
    }

    // Decodes character pairs through the substitution grid held in the table.
    private static String decode(int length, String encoded, byte shift) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (PairCipherState.lock) {
            char[] grid = table;
            char width = key;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = source[PairCipherState.index];
                    PairCipherState.second = source[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.quotient1 = PairCipherState.first / width;
                        PairCipherState.remainder1 = PairCipherState.first % width;
                        PairCipherState.quotient2 = PairCipherState.second / width;
                        PairCipherState.remainder2 = PairCipherState.second % width;
                        if (PairCipherState.remainder1 == PairCipherState.remainder2) {
                            PairCipherState.quotient1 = (PairCipherState.quotient1 + width - 1) % width;
                            PairCipherState.quotient2 = (PairCipherState.quotient2 + width - 1) % width;
                            int firstIndex = PairCipherState.quotient1 * width + PairCipherState.remainder1;
                            int secondIndex = PairCipherState.quotient2 * width + PairCipherState.remainder2;
                            decoded[PairCipherState.index] = grid[firstIndex];
                            decoded[PairCipherState.index + 1] = grid[secondIndex];
                        } else if (PairCipherState.quotient1 == PairCipherState.quotient2) {
                            PairCipherState.remainder1 = (PairCipherState.remainder1 + width - 1) % width;
                            PairCipherState.remainder2 = (PairCipherState.remainder2 + width - 1) % width;
                            int firstIndex = PairCipherState.quotient1 * width + PairCipherState.remainder1;
                            int secondIndex = PairCipherState.quotient2 * width + PairCipherState.remainder2;
                            decoded[PairCipherState.index] = grid[firstIndex];
                            decoded[PairCipherState.index + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.quotient1 * width + PairCipherState.remainder2;
                            int secondIndex = PairCipherState.quotient2 * width + PairCipherState.remainder1;
                            decoded[PairCipherState.index] = grid[firstIndex];
                            decoded[PairCipherState.index + 1] = grid[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
