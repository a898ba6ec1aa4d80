// Stand-in for the ad-quality SDK's error logger: it keeps the listener hub and logs to the Android log.
package com.ironsource.adqualitysdk.sdk.util;

import android.util.Log;

final class ErrorLogger {
    private static ListenerHub listenerHub;

    static void setListenerHub(ListenerHub hub) {
        listenerHub = hub;
    }

    static void log(String tag, String message, Throwable error, boolean remote) {
        Log.e(tag, message, error);
    }

    static void logCommand(String tag, String command, String message, String detail) {
        Log.d(tag, command + message + detail);
    }
}
