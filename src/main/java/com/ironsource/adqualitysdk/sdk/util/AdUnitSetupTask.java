/*
 * Sets up one ad unit's source for the ad-quality manager, and hands units whose SDK version is
 * unsupported to the nested UnsupportedSdkTask. run gives up early if the manager is destroyed,
 * the unit is null, the source is already among the loaded sources, or there is no connector.
 * Otherwise it posts a loaded event, runs the follow-up task, logs, notifies the descriptor and
 * may register the source. UnsupportedSdkTask stores the unit's JSON state and a string fetched
 * from the connector in the manager, reports an init failure when a newer SDK is needed, and
 * reports an error. Both classes keep static counters shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class AdUnitSetupTask extends Task {
    /**
     * These counters are static and shared by every instance. Each update takes a sum modulo 128,
     * so both stay within 0–127.
     */
    private static int lastCounter;
    private static int counter = 1;
    /**
     * decrypt reads slices from this table, and mask is mixed into each char by its position.
     */
    private static char[] data = {};
    private static long mask = -8690789127003630494L;
    final AdQualityManager manager;
    final AdUnit unit;
    /**
     * These are set once by the constructor. name and cached go into the loaded event, and
     * sourceName goes into the log and the manager callback.
     */
    private AdSourceBase source;
    private String name;
    private boolean cached;
    private Task task;
    private String sourceName;
    private Descriptor descriptor;
    private Context context;

    AdUnitSetupTask(AdQualityManager adQualityManager, AdUnit adUnit, AdSourceBase adSourceBase, String name, boolean cached, Task task, String sourceName, Descriptor descriptor, Context context) {
        this.manager = adQualityManager;
        this.unit = adUnit;
        this.source = adSourceBase;
        this.name = name;
        this.cached = cached;
        this.task = task;
        this.sourceName = sourceName;
        this.descriptor = descriptor;
        this.context = context;
    }

    @Override
    public final void run() {
        // A destroyed manager or a missing unit ends the task with no side effects.
        if (this.manager.destroyed.get() || this.unit == null) {
            return;
        }
        int i = lastCounter + 99;
        counter = i % 128;
        // A source already in the loaded set is not set up twice; registration happens at the end
        // of the supported path.
        if (this.manager.getLoadedSources().contains(this.source)) {
            return;
        }
        ConnectorProxy proxy = this.manager.connector;
        if (proxy == null) {
            return;
        }
        // The loaded event is posted before the version check, so it goes out for supported and
        // unsupported units alike.
        TaskRunner.post(new ConnectorProxy.LoadedTask(proxy, this.name, this.unit, this.cached));
        if (!this.unit.needsNewerSdk()) {
            int i2 = counter + 31;
            lastCounter = i2 % 128;
            if (i2 % 2 != 0) {
                // Opaque branch: dereferences null and throws
                int length = ((Object[]) null).length;
            }
            // Units needing no newer SDK run the follow-up task here, before the version check.
            // Units that need one run it only after onLoaded on the supported path.
            if (this.task != null) {
                TaskRunner.runTask(this.task);
            }
        }
        if (AdQualityManager.isSdkVersionSupported(this.unit)) {
            // The tag and message pieces come from decrypt calls whose seed, offset and length
            // arguments are computed from platform calls. The message joins a prefix, sourceName,
            // a middle part and a suffix.
            String tag = decrypt((char) View.MeasureSpec.getSize(0), -1 - ImageFormat.getBitsPerPixel(0), Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 15).intern();
            StringBuilder sb = new StringBuilder();
            StringBuilder append = sb.append(decrypt((char) (TextUtils.indexOf("", '0') + 1), 17 - Long.compare(SystemClock.elapsedRealtime(), 0L), ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 13).intern())
                    .append(this.sourceName)
                    .append(decrypt((char) (TextUtils.indexOf("", "", 0) + 56159), 29 - ExpandableListView.getPackedPositionType(0L), 18 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
            String str;
            // The cached flag selects which suffix ends the log message.
            if (this.cached) {
                int i4 = lastCounter + 95;
                counter = i4 % 128;
                str = decrypt((char) TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 47, (ViewConfiguration.getLongPressTimeout() >> 16) + 8);
            } else {
                str = decrypt((char) (android.os.Process.myTid() >> 22), View.getDefaultSize(0, 0) + 55, 8 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L));
            }
            Logger.log(tag, append.append(str.intern()).toString());
            // The descriptor hears of the load before the manager is told below.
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
            // The manager gets onAdUnitLoaded only when SdkSettings reports not enabled. A unit
            // whose id is disabled gets that callback but stays out of the loaded set, so a later
            // run for its source is not stopped at the loaded-source check.
            if (!SdkSettings.getInstance().isEnabled()) {
                this.manager.onAdUnitLoaded(this.unit, this.sourceName);
                if (!this.manager.isDisabled(this.unit.getId())) {
                    this.manager.getLoadedSources().add(this.source);
                }
            }
        } else {
            // Unsupported versions skip onLoaded and registration entirely; the nested task
            // handles them.
            TaskRunner.post(new UnsupportedSdkTask(this));
        }
    }

    // Decodes an obfuscated string by XOR-ing a slice of the static table
    private static String decrypt(char seed, int offset, int length) {
        String result;
        // This builds length chars, where char k is data[offset + k] XOR k * mask XOR seed,
        // narrowed to char. The loop index lives in shared static XorCipherState, which is why it
        // runs under that lock.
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

    /**
     * Runs for a unit whose SDK version is unsupported, at most once per unit id for as long as
     * the manager's strings map holds that id.
     */
    static final class UnsupportedSdkTask extends Task {
        private static int counter = 1;
        private static int lastCounter;
        private static int[] keys = {};
        private AdUnitSetupTask parent;

        UnsupportedSdkTask(AdUnitSetupTask parent) {
            this.parent = parent;
        }

        @Override
        public final void run() {
            // The strings entry written near the end acts as the done marker, so a repeat run for
            // the same unit id returns here.
            if (this.parent.manager.getStrings().containsKey(this.parent.unit.getId())) {
                return;
            }
            int i = counter + 107;
            lastCounter = i % 128;
            ConnectorProxy proxy = this.parent.manager.connector;
            if (i % 2 != 0) {
                // Opaque branch: dereferences null and throws
                int length = ((Object[]) null).length;
            }
            if (proxy == null) {
                int i1 = lastCounter + 123;
                counter = i1 % 128;
                if (i1 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            // Posts an event for the unit, then builds its JSON, sets one flag in it to false, and
            // stores it under the unit id.
            TaskRunner.post(new ConnectorProxy.EventTask(proxy, this.parent.unit.getId(), Event.Type.value));
            JSONObject state = AdQualityManager.buildAdUnitJson(this.parent.unit);
            try {
                state.put(decrypt(new int[]{}, 3 - View.resolveSizeAndState(0, 0, 0)).intern(), false);
            } catch (JSONException unused) {
            }
            this.parent.manager.getUnitJsons().put(this.parent.unit.getId(), state);
            // The fetched string is stored under the unit id, which marks the unit as handled for
            // the check at the top of run. The same string is later passed to ErrorReporter.
            String fetch = proxy.fetch(this.parent.unit.getId());
            this.parent.manager.getStrings().put(this.parent.unit.getId(), fetch);
            // Only units needing a newer SDK fail init. The message joins the SDK name, version
            // and class name with pieces from decrypt.
            if (this.parent.unit.needsNewerSdk()) {
                this.parent.manager.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, this.parent.unit.getSdkName() + decrypt(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 13).intern() + this.parent.unit.getSdkVersion() + decrypt(new int[]{}, 29 - (ViewConfiguration.getEdgeSlop() >> 16)).intern() + this.parent.unit.getClassName() + decrypt(new int[]{}, TextUtils.indexOf("", '0', 0) + 10).intern());
            }
            // Every run that gets past the connector check ends with this report.
            ErrorReporter.report(decrypt(new int[]{}, 16 - Gravity.getAbsoluteGravity(0, 0)).intern(), fetch, null, true, true, false);
        }

        // Decodes an obfuscated string with a 16-round block cipher over the static key table
        private static String decrypt(int[] data, int length) {
            String result;
            // Reads data two ints at a time as one block split into two 32-bit halves. Each of 16
            // rounds XORs the left half with a round key, mixes it, folds it into the right half
            // and swaps the halves. Then the last swap is undone and keys 16 and 17 are XORed in.
            // Each block yields four chars, and the result keeps the first length of them.
            synchronized (BlockCipherState.lock) {
                char[] block = new char[4];
                char[] chars = new char[data.length << 1];
                // Works on a copy, so schedule can change the round keys without altering the
                // static keys table.
                int[] roundKeys = keys.clone();
                BlockCipherState.index = 0;
                while (BlockCipherState.index < data.length) {
                    block[0] = (char) (data[BlockCipherState.index] >> 16);
                    block[1] = (char) data[BlockCipherState.index];
                    block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                    block[3] = (char) data[BlockCipherState.index + 1];
                    BlockCipherState.left = (block[0] << 16) + block[1];
                    BlockCipherState.right = (block[2] << 16) + block[3];
                    BlockCipherState.schedule(roundKeys);
                    for (int round = 0; round < 16; round++) {
                        BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left ^= roundKeys[round]) ^ BlockCipherState.right;
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                    }
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                    BlockCipherState.right = swap ^ roundKeys[16];
                    BlockCipherState.left ^= roundKeys[17];
                    block[0] = (char) (BlockCipherState.left >>> 16);
                    block[1] = (char) BlockCipherState.left;
                    block[2] = (char) (BlockCipherState.right >>> 16);
                    block[3] = (char) BlockCipherState.right;
                    BlockCipherState.schedule(roundKeys);
                    chars[BlockCipherState.index << 1] = block[0];
                    chars[(BlockCipherState.index << 1) + 1] = block[1];
                    chars[(BlockCipherState.index << 1) + 2] = block[2];
                    chars[(BlockCipherState.index << 1) + 3] = block[3];
                    // Index steps by two ints per block while four chars are written, so chars
                    // holds two chars per int.
                    BlockCipherState.index += 2;
                }
                result = new String(chars, 0, length);
            }
            return result;
        }
    }
}
