// Stand-in for the ad-quality SDK's logger: it writes to the Android log.
package com.ironsource.adqualitysdk.sdk.util;

import android.util.Log;

final class Logger {
    static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
