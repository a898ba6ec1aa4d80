/*
 * Serves as the uncaught exception handler. On a crash it reports three decoded strings and the
 * throwable through ErrorReporter and resets the ConfigSource. It then passes the crash to the
 * source's default handler if there is one, and otherwise kills the process. The strings come from
 * decrypt, which shifts each char by a fixed amount, rotates the array and can reverse it, all
 * while holding CharCipher's lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private ConfigSource configSource;

    CrashReporter(ConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // Every decode argument is an expression over platform values; for example, the sign of
        // the zoom timeout turns 267 minus that sign into 268, 267 or 266.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        ErrorReporter.report(
                decrypt((4 + View.resolveSizeAndState(0, 0, 0)), "", false,
                        9 - (ViewConfiguration.getTouchSlop() >> 8),
                        267 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                ).intern(),

                decrypt((Color.green(0) + 14),
                        "",
                        true,
                        18 - (AudioTrack.getMinVolume() > 0 ? 1 : (AudioTrack.getMinVolume() == 0 ? 0 : -1)),
                        264 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)
                ).intern(),

                decrypt(8 - TextUtils.lastIndexOf("", '0'),
                        "",
                        true,
                        -16777207 - Color.rgb(0, 0, 0),
                        261 + (AudioTrack.getMinVolume() > 0 ? 1 : (AudioTrack.getMinVolume() == 0 ? 0 : -1))
                ).intern(),
                e
        );

        // Reset runs after the report and before the crash is passed on, so it happens on both the
        // chained path and the kill path.
        configSource.reset();

        if (configSource.getDefaultHandler() != null) {
            configSource.getDefaultHandler().uncaughtException(t, e);
        } else {
            // With no earlier handler the process is killed. System.exit(10) follows in case
            // killProcess returns, and a SecurityException from either call is swallowed so the
            // handler does not throw.
            try {
                Process.killProcess(Process.myPid());
                System.exit(10);
            } catch (SecurityException ignored) {
            }
        }
    }

    private static String decrypt(
            int offset, String src, boolean switchNibbles,
            int len, int length) {

        char[] input = src != null ? src.toCharArray() : null;

        synchronized (CharCipher.lock) {
            // Each of the first len input chars is raised by length and lowered by shift (162);
            // with length 267 the net change is +105.
            char[] result = new char[len];

            CharCipher.index = 0;
            while (CharCipher.index < len) {
                CharCipher.current = input[CharCipher.index];

                result[CharCipher.index] = (char) (CharCipher.current + length);
                result[CharCipher.index] = (char) (result[CharCipher.index] - shift);
                CharCipher.index++;
            }

            // The rotation moves the first offset chars to the end: with len 5 and offset 2,
            // "abcde" becomes "cdeab".
            if (offset > 0) {
                CharCipher.offset = offset;
                char[] temp = new char[len];

                System.arraycopy(result, 0, temp, 0, len);
                System.arraycopy(temp, 0, result, len - CharCipher.offset, CharCipher.offset);
                System.arraycopy(temp, CharCipher.offset, result, 0, len - CharCipher.offset);
            }

            // When switchNibbles is true, a new array receives the chars in reverse order.
            if (switchNibbles) {
                char[] tmp = result;
                result = new char[tmp.length];
                CharCipher.index = 0;
                while (CharCipher.index < tmp.length) {
                    result[CharCipher.index] = tmp[tmp.length - CharCipher.index - 1];
                    CharCipher.index++;
                }

            }

            return new String(result);
        }
    }

    private static int shift = 162;
}
