/*
 * Turns remote-config load failures into SDK initialisation errors. Each callback takes the
 * settings held by the owning ConfigLoadListener and the matching ISAdQualityInitError. It builds
 * a message with decryptString and passes all three to SdkSettings.reportError. The two static
 * counters change on every call, but they only choose between branches that produce the same
 * settings and error.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.AndroidCharacter;
import android.view.Gravity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class ConfigErrorCallback implements RemoteConfig.ErrorListener {
    /**
     * Static counters shared by both callbacks; their parity chooses which branch computes the
     * decode seed.
     */
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    /**
     * Class-wide XOR constant mixed into every decoded char.
     */
    private static long decryptKey = 2721872533005641755L;
    private ConfigLoadListener parent;

    ConfigErrorCallback(ConfigLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onConfigLoadTimeout() {
        // The first call gives counter 1 + 81 = 82, which is even, so the ternary yields 2 and the
        // else branch runs.
        int counter = sequenceA + 81;
        sequenceB = counter % 128;
        SdkSettings settings;
        ISAdQualityInitError error;
        int messageKey;
        if ((counter % 2 != 0 ? 48 : 2) != 2) {
            settings = this.parent.settings;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            // Gravity.getAbsoluteGravity(1, 1) returns 1 because the relative flag is not set, so
            // the seed is 52883. The else branch gives 52883 - 0, so the seed is the same either
            // way.
            messageKey = 52883 / Gravity.getAbsoluteGravity(1, 1);
        } else {
            settings = this.parent.settings;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            messageKey = 52883 - Gravity.getAbsoluteGravity(0, 0);
        }
        SdkSettings.reportError(settings, error,
                decryptString("",
                messageKey).intern());
    }

    @Override
    public final void onNoNetworkConnection() {
        int counter = sequenceB + 95;
        sequenceA = counter % 128;
        SdkSettings settings;
        ISAdQualityInitError error;
        String message;
        // Starting from sequenceB 0, counter is 95, which is odd, so this first branch runs with
        // seed '0' (48) + 44819 = 44867. The else branch shifts an int by 32, which Java masks to
        // a shift of 0, so it yields 44819.
        if ((counter % 2 == 0 ? 10 : 30) != 10) {
            settings = this.parent.settings;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            message = decryptString("",
                    AndroidCharacter.getMirror('0') + 44819);
        } else {
            settings = this.parent.settings;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            message = decryptString("",
                    44819 >>> AndroidCharacter.getMirror(' '));
        }
        SdkSettings.reportError(settings, error, message.intern());
        int nextCounter = sequenceB + 67;
        sequenceA = nextCounter % 128;
        int parity = nextCounter % 2;
    }

    // Decodes an obfuscated string by XOR-ing each char with its index, the given seed and the class key
    private static String decryptString(String encoded, int seed) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The index and key live in shared static fields of DecodeStateC, so the lock stops
        // concurrent decodes from overwriting each other's loop state.
        synchronized (DecodeStateC.lock) {
            DecodeStateC.key = seed;
            char[] result = new char[chars.length];
            DecodeStateC.index = 0;
            while (DecodeStateC.index < chars.length) {
                // Each output char is input ^ (index * seed) ^ decryptKey, truncated to 16 bits,
                // so equal input chars at different positions decode differently.
                result[DecodeStateC.index] = (char) (int) (chars[DecodeStateC.index] ^ DecodeStateC.index * DecodeStateC.key ^ decryptKey);
                DecodeStateC.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
