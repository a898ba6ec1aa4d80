/*
 * Runs a GuardedTask's wrapped task after first calling load on its ConfigSource. Any Exception
 * the task throws is caught and reported through ErrorReporter instead of escaping run. If the
 * owner has no task, only the load happens. The two report strings are built by decrypt from
 * keyTable while holding CharDecoderState's lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.Process;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class GuardedRunTask extends Task {
    private GuardedTask owner;
    private static long seed = 6268091576278218595L;
    private static char[] keyTable = "".toCharArray();

    GuardedRunTask(GuardedTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.configSource.load();
        if (owner.task != null) {
            try {
                // Only Exception is caught, so Errors still propagate out of run.
                owner.task.run();
            } catch (Exception e) {
                ErrorReporter.report(
                        decrypt((9 + Gravity.getAbsoluteGravity(0, 0)),
                                -1 - ((byte) KeyEvent.getModifierMetaStateMask()),
                                (char) View.resolveSizeAndState(0, 0, 0)
                        ).intern(),

                        decrypt(32 + (Process.myPid() >> 22),
                                8 + (ViewConfiguration.getScrollFriction() > 0 ? 1 : (ViewConfiguration.getScrollFriction() == 0 ? 0 : -1)),
                                (char) (TypedValue.complexToFloat(0) > 0 ? 1 : (TypedValue.complexToFloat(0) == 0 ? 0 : -1))
                        ).intern(),

                        e, false, false, true
                );
            }
        }
    }

    /**
     * Char j of the result is keyTable[i + j] ^ j * seed ^ key, cut to 16 bits; i picks the start
     * within the table and len sets how many chars are read.
     */
    private static String decrypt(int len, int i, char key) {
        synchronized (CharDecoderState.lock) {
            char[] result = new char[len];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < len) {
                result[CharDecoderState.index] = (char) (keyTable[CharDecoderState.index + i] ^ CharDecoderState.index * seed ^ key);
                CharDecoderState.index++;
            }
            return new String(result);
        }
    }
}
