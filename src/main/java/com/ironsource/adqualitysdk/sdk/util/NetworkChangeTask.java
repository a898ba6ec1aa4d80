/*
 * Handles one broadcast delivered to NetworkChangeReceiver. run ignores intents whose action does
 * not match the expected one. Otherwise it logs, then reads a boolean extra: when the extra is
 * absent or false, it runs the receiver's network check and posts NetworkAvailableTask or
 * NetworkUnavailableTask; when it is true, it posts NoConnectivityTask. Each posted task receives
 * this instance, which exposes receiver. Exceptions are logged through ErrorLogger instead of
 * being thrown.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class NetworkChangeTask extends Task {
    private static int scrambleNext = 1;
    private static int scrambleIndex;
    /**
     * Round-key material; decodeString works on a fresh clone each call, so key scheduling never
     * changes this array.
     */
    private static int[] keyTable = {};
    /**
     * Package-visible, so the follow-up tasks can reach the receiver.
     */
    final NetworkChangeReceiver receiver;
    private Intent intent;
    private Context context;

    NetworkChangeTask(NetworkChangeReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // A null action throws NullPointerException here, which the catch below logs.
            if (!intent.getAction().equals(decodeString(new int[]{}, 36 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                return;
            }
            scrambleIndex = (scrambleNext + 51) % 128;
            String property = decodeString(new int[]{}, 27 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
            ErrorReporter.report(NetworkChangeReceiver.accessLogTag(), property);
            // A missing extra defaults to false, which leads to the network-check branch.
            if (!intent.getBooleanExtra(decodeString(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 15).intern(), false)) {
                if (NetworkChangeReceiver.accessCheckNetwork(receiver, context)) {
                    // The early return skips the counter update at the end of run.
                    TaskRunner.post(new NetworkAvailableTask(this));
                    return;
                }
                TaskRunner.post(new NetworkUnavailableTask(this));
                return;
            }
            property = decodeString(new int[]{}, KeyEvent.normalizeMetaState(0) + 31).intern();
            ErrorReporter.report(NetworkChangeReceiver.accessLogTag(), property);
            TaskRunner.post(new NoConnectivityTask(this));
        } catch (Exception e) {
            ErrorLogger.log(NetworkChangeReceiver.accessLogTag(), decodeString(new int[]{}, 66 - AndroidCharacter.getMirror('0')).intern(), e, false);
            return;
        }
        scrambleNext = (scrambleIndex + 101) % 128;
        if (scrambleNext % 2 == 0) {
            ((NetworkChangeTask) null).hashCode();
        }
    }

    // Decrypts pairs of packed ints with a 16-round Feistel cipher and keeps the first chars.
    private static String decodeString(int[] key, int length) {
        String str;
        // blockIndex, left and right are shared statics, so callers must hold this lock for the
        // whole loop.
        synchronized (BlockCipherState.lock) {
            char[] v = new char[4];
            // Output holds two chars per input int: each pair of ints becomes four chars.
            char[] cArr = new char[(key.length << 1)];
            int[] dA = (int[]) keyTable.clone();
            BlockCipherState.blockIndex = 0;
            // Two ints are read per step, so key.length must be even.
            while (BlockCipherState.blockIndex < key.length) {
                v[0] = (char) (key[BlockCipherState.blockIndex] >> 16);
                v[1] = (char) key[BlockCipherState.blockIndex];
                v[2] = (char) (key[BlockCipherState.blockIndex + 1] >> 16);
                v[3] = (char) key[BlockCipherState.blockIndex + 1];
                BlockCipherState.left = (v[0] << 16) + v[1];
                BlockCipherState.right = (v[2] << 16) + v[3];
                BlockCipherState.schedule(dA);
                // Each of the 16 rounds XORs left with a round key, XORs mix(left) into right,
                // then swaps the two halves.
                for (int i = 0; i < 16; i++) {
                    BlockCipherState.left = BlockCipherState.left ^ dA[i];
                    BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left) ^ BlockCipherState.right;
                    int tmp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = tmp;
                }
                // Undoes the last swap, then XORs the halves with key entries 16 and 17.
                int tmp2 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = tmp2;
                BlockCipherState.right = tmp2 ^ dA[16];
                BlockCipherState.left = BlockCipherState.left ^ dA[17];
                v[0] = (char) (BlockCipherState.left >>> 16);
                v[1] = (char) BlockCipherState.left;
                v[2] = (char) (BlockCipherState.right >>> 16);
                v[3] = (char) BlockCipherState.right;
                BlockCipherState.schedule(dA);
                cArr[BlockCipherState.blockIndex << 1] = v[0];
                cArr[(BlockCipherState.blockIndex << 1) + 1] = v[1];
                cArr[(BlockCipherState.blockIndex << 1) + 2] = v[2];
                cArr[(BlockCipherState.blockIndex << 1) + 3] = v[3];
                BlockCipherState.blockIndex += 2;
            }
            // length must not exceed twice key.length; the extra decrypted chars are dropped.
            str = new String(cArr, 0, length);
        }
        return str;
    }
}
