/*
 * Runs the work queued by ActivityLifecycleListener.onActivityPaused. It reports one decoded event
 * name to the owner's ConfigSource, then passes a second decoded name to trackActivity along with
 * the activity's JSON info. Both names come from decrypt, which XORs each input char with its
 * index times a factor and with the class key.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

final class ActivityPauseTask extends Task {
    private static long key = -685941845773049503L;
    private ActivityLifecycleListener owner;
    private Activity activity;

    ActivityPauseTask(ActivityLifecycleListener owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The event is sent before the tracking call, and interning lets repeated pauses reuse the
        // same string instances.
        owner.configSource.onEvent(decrypt("", 17351 - Drawable.resolveOpacity(0, 0)).intern());
        owner.configSource.trackActivity(decrypt("", (byte) KeyEvent.getModifierMetaStateMask() + 17352).intern(),
                ActivityLifecycleListener.buildActivityInfo(activity));
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String src, int factor) {
        char[] input = src != null ? src.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            // The XorCipherState fields are shared, so the factor and index are written only while
            // the lock is held. Char i becomes input[i] ^ i * factor ^ key, and the cast cuts the
            // result to 16 bits.
            XorCipherState.multiplier = factor;
            char[] result = new char[input.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < input.length) {
                result[XorCipherState.index] = (char) (input[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.multiplier ^ key);
                XorCipherState.index++;
            }
            return new String(result);
        }
    }
}
