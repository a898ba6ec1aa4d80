package com.ironsource.adqualitysdk.sdk.util;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import io.bidmachine.BidMachine;

public final class BidMachineProbe extends AdSourceBase {

    private static char gridStep = '\u0004';

    // Branch counters; their parity selects the path taken by each call.
    private static int counter = 0;
    private static int shadowCounter = 1;

    private static char[] gridTable = {};

    @Override
    public final String getName() {
        int i1 = counter + 41;
        shadowCounter = i1 % 128;
        int i2 = i1 % 2;
        String name = getPackageName((KeyEvent.getMaxKeyCode() >> 16) + 24,
                "",
                (byte) (32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern();

        int i = counter + 1;

        shadowCounter = i % 128;
        if (i % 2 == 0) {
            int i3 = 38 / 0;
        }
        return name;
    }

    @Override
    public final Class getTargetClass() {
        int y = shadowCounter + 121;
        counter = y % 128;

        if (y % 2 != 0) {
            int i = 68 / 0;
        }
        return BidMachine.class;
    }

    @Override
    public final Descriptor createDescriptor() {
        BidMachineDescriptor probe = new BidMachineDescriptor(this.getAltName());
        int y = counter + 33;
        shadowCounter = y % 128;
        if (y % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return probe;
    }

    @Override
    public final String getAltName() {
        int y = counter + 91;
        shadowCounter = y % 128;
        int i1 = y % 2;

        float minVolume = AudioTrack.getMinVolume();
        String name = getPackageName((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10,
                "", (byte) (27 - TextUtils.lastIndexOf("", '0', 0, 0))).intern();
        int i = shadowCounter + 83;
        counter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }

    // Decodes a string by digraph substitution over gridTable.
    private static String getPackageName(int p0, String p1, byte p2) {
        char[] cs = (char[]) (p1 != null ? p1.toCharArray() : p1);
        String s;
        synchronized (CipherState.lock) {
            char[] grid = gridTable;
            char step = gridStep;

            char[] res = new char[p0];

            if (p0 % 2 != 0) {
                p0--;
                res[p0] = (char) (cs[p0] - p2);
            }

            if (p0 > 1) {
                CipherState.index = 0;
                while (CipherState.index < p0) {
                    CipherState.first = cs[CipherState.index];
                    CipherState.second = cs[CipherState.index + 1];

                    if (CipherState.first == CipherState.second) {
                        res[CipherState.index] = (char) (CipherState.first - p2);
                        res[CipherState.index + 1] = (char) (CipherState.second - p2);
                    } else {
                        CipherState.rowA = CipherState.first / step;
                        CipherState.colA = CipherState.first % step;
                        CipherState.rowB = CipherState.second / step;
                        CipherState.colB = CipherState.second % step;

                        if (CipherState.colA == CipherState.colB) {
                            CipherState.rowA = (CipherState.rowA + step - 1) % step;
                            CipherState.rowB = (CipherState.rowB + step - 1) % step;
                            final int idx1 = CipherState.rowA * step + CipherState.colA;
                            final int idx2 = CipherState.rowB * step + CipherState.colB;
                            res[CipherState.index] = grid[idx1];
                            res[CipherState.index + 1] = grid[idx2];
                        } else if (CipherState.rowA == CipherState.rowB) {
                            CipherState.colA = (CipherState.colA + step - 1) % step;
                            CipherState.colB = (CipherState.colB + step - 1) % step;
                            final int idx1 = CipherState.rowA * step + CipherState.colA;
                            final int idx2 = CipherState.rowB * step + CipherState.colB;
                            res[CipherState.index] = grid[idx1];
                            res[CipherState.index + 1] = grid[idx2];
                        } else {
                            final int idx1 = CipherState.rowA * step + CipherState.colB;
                            final int idx2 = CipherState.rowB * step + CipherState.colA;
                            res[CipherState.index] = grid[idx1];
                            res[CipherState.index + 1] = grid[idx2];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            s = new String(res);
        }
        return s;
    }
}
