package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import jp.maio.sdk.android.MaioAds;

public final class MaioNetworkInfo extends AdSourceBase {
    private static int primaryCounter = 1;
    private static char key = '\u0004';
    private static int secondaryCounter;
    private static char[] table = {};

    @Override
    public final String getName() {
        int next = primaryCounter + 49;
        secondaryCounter = next % 128;
        int length;
        int shift;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            length = View.MeasureSpec.makeMeasureSpec(1, 0) + 89;
            shift = TextUtils.indexOf("", "", 0, 1) * 22;
        } else {
            length = View.MeasureSpec.makeMeasureSpec(0, 0) + 27;
            shift = 52 - TextUtils.indexOf("", "", 0, 0);
        }
        String name = decode(length,
                "",
                (byte) shift).intern();
        int after = primaryCounter + 115;
        secondaryCounter = after % 128;
        if ((after % 2 != 0 ? 68 : 34) != 68) {
            return name;
        }
        try {
            int unused = 83 / 0;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getTargetClass() {
        int next = secondaryCounter + 99;
        int state = primaryCounter = next % 128;
        int parity = next % 2;
        Class<MaioAds> sdkClass = MaioAds.class;
        int after = state + 1;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return sdkClass;
    }

    @Override
    public final Descriptor createDescriptor() {
        MaioDescriptor adapter = new MaioDescriptor(getAltName());
        int next = primaryCounter + 29;
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return adapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapter;
    }

    @Override
    public final String getAltName() {
        int next = primaryCounter + 73;
        secondaryCounter = next % 128;
        int parity = next % 2;
        int length = Color.alpha(0) + 4;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String version = decode(length, "",
                (byte) (7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern();
        int after = secondaryCounter + 71;
        primaryCounter = after % 128;
        if ((after % 2 == 0 ? 19 : 62) != 19) {
            return version;
        }
        try {
            ((MaioNetworkInfo) null).superHashCode();
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes character pairs through the substitution grid held in the table.
    private static String decode(int length, String encoded, byte shift) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (PairCipherState.lock) {
            char[] grid = MaioNetworkInfo.table;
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
