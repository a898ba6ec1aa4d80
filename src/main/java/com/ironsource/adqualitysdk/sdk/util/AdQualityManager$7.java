package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class AdQualityManager$7 extends Task {
    private static int lastCounter;
    private static int counter = 1;
    private static char[] data = {};
    private static long mask = -8690789127003630494L;
    final AdQualityManager manager;
    final AdUnit unit;
    private AdSourceBase source;
    private String key;
    private boolean isZoomed;
    private Task task;
    private String sourceName;
    private Descriptor descriptor;
    private Context context;

    AdQualityManager$7(AdQualityManager adQualityManager, AdUnit adUnit, AdSourceBase adSourceBase, String key, boolean isZoomed, Task task, String sourceName, Descriptor descriptor, Context context) {
        this.manager = adQualityManager;
        this.unit = adUnit;
        this.source = adSourceBase;
        this.key = key;
        this.isZoomed = isZoomed;
        this.task = task;
        this.sourceName = sourceName;
        this.descriptor = descriptor;
        this.context = context;
    }

    @Override
    public final void run() {
        if (this.manager.started.get() || this.unit == null) {
            return;
        }
        int i = lastCounter + 99;
        counter = i % 128;
        if (this.manager.getPendingConfigs().contains(this.source)) {
            return;
        }
        ConnectorProxy proxy = this.manager.connector;
        if (proxy == null) {
            return;
        }
        TaskRunner.post(new ConnectorProxy$4(proxy, this.key, this.unit, this.isZoomed));
        if (!this.unit.needsNewerSdk()) {
            int i2 = counter + 31;
            lastCounter = i2 % 128;
            if (i2 % 2 != 0) {
                // Opaque branch: dereferences null and throws
                int length = ((Object[]) null).length;
            }
            if (this.task != null) {
                TaskRunner.runTask(this.task);
            }
        }
        if (AdQualityManager.isSdkVersionSupported(this.unit)) {
            String tag = decrypt((char) View.MeasureSpec.getSize(0), -1 - ImageFormat.getBitsPerPixel(0), Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 15).intern();
            StringBuilder sb = new StringBuilder();
            StringBuilder append = sb.append(decrypt((char) (TextUtils.indexOf("", '0') + 1), 17 - Long.compare(SystemClock.elapsedRealtime(), 0L), ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 13).intern())
                    .append(this.sourceName)
                    .append(decrypt((char) (TextUtils.indexOf("", "", 0) + 56159), 29 - ExpandableListView.getPackedPositionType(0L), 18 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
            String str;
            if (this.isZoomed) {
                int i4 = lastCounter + 95;
                counter = i4 % 128;
                str = decrypt((char) TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 47, (ViewConfiguration.getLongPressTimeout() >> 16) + 8);
            } else {
                str = decrypt((char) (android.os.Process.myTid() >> 22), View.getDefaultSize(0, 0) + 55, 8 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L));
            }
            Logger.log(tag, append.append(str.intern()).toString());
            this.descriptor.onLoaded();
            if (this.unit.needsNewerSdk()) {
                int i9 = lastCounter + 11;
                int i10 = i9 % 128;
                counter = i10;
                Task task = this.task;
                if (task != null) {
                    i10 += 67;
                    lastCounter = i10 % 128;
                    boolean fails = i10 % 2 != 0;
                    TaskRunner.runTask(task);
                    if (fails) {
                        // Opaque branch: divides by zero and throws
                        int quotient = 41 / 0;
                    }
                }
            }
            if (!SdkSettings.getInstance().isEnabled()) {
                this.manager.onAdUnitLoaded(this.unit, this.sourceName);
                if (!this.manager.isDisabled(this.unit.getId())) {
                    this.manager.getPendingConfigs().add(this.source);
                }
            }
        } else {
            TaskRunner.post(new AdQualityManager$7$5(this));
        }
    }

    // Decodes an obfuscated string by XOR-ing a slice of the static table
    private static String decrypt(char seed, int offset, int length) {
        String result;
        synchronized (XorCipherState.lock) {
            char[] chars = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                chars[XorCipherState.index] = (char) (data[XorCipherState.index + offset] ^ XorCipherState.index * mask ^ seed);
                XorCipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
