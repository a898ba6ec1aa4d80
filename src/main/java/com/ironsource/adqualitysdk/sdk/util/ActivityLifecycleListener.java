/*
 * Receives activity resume and pause callbacks and, rather than working on the calling thread,
 * wraps each one in a task that holds this listener and the activity, then passes it to
 * TaskRunner.execute. The tasks later reach the shared configSource field, and buildActivityInfo
 * gives them a JSON object with the activity's class name under a decoded key. Keys and log text
 * are built at runtime by decrypt under the Permuter lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.os.Process;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityLifecycleListener implements ActivityCallback {
    /**
     * Package-visible so that the queued resume and pause tasks can reach the same source after
     * the callback has returned.
     */
    final ConfigSource configSource;
    private static long key = 1367593066776841753L;

    ActivityLifecycleListener(ConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        TaskRunner.execute(new ActivityResumeTask(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        TaskRunner.execute(new ActivityPauseTask(this, activity));
    }

    /**
     * A new object is built on every call; if put fails, the failure is logged and the object is
     * still returned, so a JSON error is not passed to the caller.
     */
    static JSONObject buildActivityInfo(Activity activity) {
        JSONObject event = new JSONObject();
        try {
            // The sign of the CPU time picks the decode variant: -1, 0 or 1 when the value is
            // negative, zero or positive.
            long elapsedCpuTime = Process.getElapsedCpuTime();
            event.put(
                    decrypt("",
                            elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1
                    ).intern(),
                    activity.getClass().getName());
        } catch (JSONException ex) {
            Logger.log(
                    decrypt("", (ViewConfiguration.getEdgeSlop() >> 16) + 1)
                            .intern(),
                    decrypt("",
                            -ExpandableListView.getPackedPositionChild(0))
                            .intern()
            );
        }
        return event;
    }

    // Decodes an obfuscated string constant; the first four chars of the
    // prepared buffer serve as key material, the payload follows.
    private static String decrypt(String src, int variant) {
        char[] input = src != null ? src.toCharArray() : null;
        synchronized (Permuter.lock) {
            char[] result = Permuter.permute(key, input, variant);
            // Each char from index 4 onward is XORed with result[index % 4] and with (index - 4) *
            // key; for example, index 6 uses result[2] and 2 * key. The loop writes to the shared
            // Permuter fields, which is why it stays inside the lock.
            Permuter.flowIndex = 4;
            while (Permuter.flowIndex < result.length) {
                Permuter.flowCounter = Permuter.flowIndex - 4;
                result[Permuter.flowIndex] = (char) (result[Permuter.flowIndex]
                        ^ result[Permuter.flowIndex % 4] ^ Permuter.flowCounter * key);
                Permuter.flowIndex++;
            }
            return new String(result, 4, result.length - 4);
        }
    }

}
