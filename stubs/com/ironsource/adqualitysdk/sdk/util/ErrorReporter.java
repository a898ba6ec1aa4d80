// Stand-in for the ad-quality SDK's error reporter: reports go to the Android log.
package com.ironsource.adqualitysdk.sdk.util;

import android.util.Log;

final class ErrorReporter {
    static void report(String tag, String message) {
        Log.w(tag, message);
    }

    static void report(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    static void report(String tag, String message, Throwable error, boolean remote) {
        Log.w(tag, message, error);
    }

    static void report(String tag, String message, String detail, Throwable error) {
        Log.w(tag, message + detail, error);
    }

    static void report(String tag, String message, Throwable error, boolean remote, boolean fatal, boolean once) {
        Log.w(tag, message, error);
    }
}
