package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class AdQualityManager$7$5 extends Task {
    private static int counter = 1;
    private static int lastCounter;
    private static int[] keys = {};
    private AdQualityManager$7 parent;

    AdQualityManager$7$5(AdQualityManager$7 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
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
        TaskRunner.post(new ConnectorProxy$3(proxy, this.parent.unit.getId(), Event.Type.value));
        JSONObject state = AdQualityManager.buildAdUnitJson(this.parent.unit);
        try {
            state.put(decrypt(new int[]{}, 3 - View.resolveSizeAndState(0, 0, 0)).intern(), false);
        } catch (JSONException unused) {
        }
        this.parent.manager.getSettings().put(this.parent.unit.getId(), state);
        String fetch = proxy.fetch(this.parent.unit.getId());
        this.parent.manager.getStrings().put(this.parent.unit.getId(), fetch);
        if (this.parent.unit.needsNewerSdk()) {
            this.parent.manager.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, this.parent.unit.getSdkName() + decrypt(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 13).intern() + this.parent.unit.getSdkVersion() + decrypt(new int[]{}, 29 - (ViewConfiguration.getEdgeSlop() >> 16)).intern() + this.parent.unit.getClassName() + decrypt(new int[]{}, TextUtils.indexOf("", '0', 0) + 10).intern());
        }
        ErrorReporter.report(decrypt(new int[]{}, 16 - Gravity.getAbsoluteGravity(0, 0)).intern(), fetch, null, true, true, false);
    }

    // Decodes an obfuscated string with a 16-round block cipher over the static key table
    private static String decrypt(int[] data, int length) {
        String result;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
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
                BlockCipherState.index += 2;
            }
            result = new String(chars, 0, length);
        }
        return result;
    }
}
