package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.MobileAds;

public final class MobileAdsProbe extends AdSourceBase {

    // Branch counters; their parity selects the path taken by each call.
    private static int shadowCounter = 1;
    private static int counter = 0;

    @Override
    public final String getName() {
        int i = counter + 7;
        shadowCounter = i % 128;
        int i1;
        int i2;
        if (i % 2 == 0) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            i1 = 8 >>> (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            i2 = 11 % View.MeasureSpec.getSize(1);
        } else {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            i1 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 35;
            i2 = View.MeasureSpec.getSize(0) + 74;
        }
        String name = getPackageName(i1, "", (byte) i2).intern();
        return name;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    @Override
    public final Class getTargetClass() {
        int i = counter + 15;
        int i1 = i % 128;
        shadowCounter = i1;
        Class<MobileAds> clazz;
        if (i % 2 != 0) {
            clazz = MobileAds.class;
        } else {
            clazz = MobileAds.class;
            int length = ((Object[]) null).length;
        }
        i1 += 59;
        counter = i1 % 128;
        int i2 = i1 % 2;
        return clazz;
    }

    @Override
    public final Descriptor createDescriptor() {
        int i = counter + 51;
        shadowCounter = i % 128;
        boolean present;
        if (i % 2 == 0) {
            present = isClassPresent();
            ((MobileAdsProbe) null).superHashCode();
        } else {
            present = isClassPresent();
        }
        if (present) {
            MobileAdsDescriptor.FacebookDescriptor probe = new MobileAdsDescriptor.FacebookDescriptor(this.getAltName());
            int i1 = counter + 29;
            shadowCounter = i1 % 128;
            int i0 = i1 % 2;
            return probe;
        }
        MobileAdsDescriptor probe = new MobileAdsDescriptor(this.getAltName());
        int i1 = shadowCounter + 107;
        counter = i1 % 128;
        int i5 = i1 % 2;
        return probe;
    }

    private static boolean isClassPresent() {
        int i = counter + 77;
        shadowCounter = i % 128;
        int i3 = i % 2;
        boolean booleanValue;
        try {
            booleanValue = true;
            if (i3 == 0) {
                boolean enabled = Probe.isEnabled();
                int i2 = 74 / 0;
                if (!enabled) {
                    float length = PointF.length(0.0F, 0.0F);
                    Class.forName(getPackageName((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 38,
                            "",
                            (byte) (82 - ExpandableListView.getPackedPositionType(0L))).intern());
                    return true;
                }
            } else if (!Probe.isEnabled()) {
                float length = PointF.length(0.0F, 0.0F);
                Class.forName(getPackageName((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 38,
                        "",
                        (byte) (82 - ExpandableListView.getPackedPositionType(0L))).intern());
                return true;
            }
        } catch (Throwable classMissing) {
            return false;
        }
        int y = counter + 39;
        shadowCounter = y % 128;
        return (y % 2 == 0) ? false : booleanValue;
    }

    @Override
    public final String getAltName() {
        int i = counter + 9;
        shadowCounter = i % 128;
        int i1;
        int i2;
        if (i % 2 == 0) {
            i1 = 5 / TextUtils.indexOf("", 'a', 0);
            float complexToFloat = TypedValue.complexToFloat(1);
            i2 = 31 - (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1);
        } else {
            i1 = 4 - TextUtils.indexOf("", '0', 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            i2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 83;
        }
        String name = getPackageName(i1, "", (byte) i2).intern();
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

    private static char[] gridTable = {};
    private static char gridStep = '\u0005';
}
