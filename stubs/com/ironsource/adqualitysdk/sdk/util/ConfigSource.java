// Stand-in for the ad-quality SDK's source of its stored configuration and activity reports: it keeps what is
// stored in memory, and holds the uncaught-exception handler that was in place when it was made.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class ConfigSource {
    private final Map<String, Object> values = new HashMap<>();
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    synchronized void store(String key, Object value) {
        values.put(key, value);
    }

    // Reads the stored configuration back; the in-memory stand-in has nothing more to read.
    void load() {
    }

    synchronized void reset() {
        values.clear();
    }

    void trackActivity(String event, JSONObject activity) {
        store(event, activity);
    }

    void onEvent(String event) {
        store(event, Boolean.TRUE);
    }

    Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultHandler;
    }
}
