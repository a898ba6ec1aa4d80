// Stand-in for the ad-quality SDK's remote configuration. No configuration is fetched here, so every setting keeps
// its default: switches off, no delays, empty values; it counts as initialized, with no session open.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    private final SettingsConfig settings = new SettingsConfig();
    private final DeviceData deviceData = new DeviceData();

    static RemoteConfig getInstance() {
        return INSTANCE;
    }

    SettingsConfig getSettings() {
        return settings;
    }

    DeviceData getDeviceData() {
        return deviceData;
    }

    // Runs the callback at once, as the stand-in is always initialized.
    void addInitCallback(InitCallback callback) {
        callback.onInit();
    }

    boolean isInitialized() {
        return true;
    }

    boolean isSessionOpen() {
        return false;
    }

    boolean isAllowed() {
        return false;
    }

    boolean isValidationEnabled() {
        return false;
    }

    boolean isDelayEnabled() {
        return false;
    }

    boolean isSequentialLoadingEnabled() {
        return false;
    }

    boolean isPreloadEnabled() {
        return false;
    }

    long getInitDelay() {
        return 0L;
    }

    long getDelay() {
        return 0L;
    }

    boolean isEnabled() {
        return false;
    }

    boolean isDebug() {
        return false;
    }

    JSONObject getConfigJson() {
        return new JSONObject();
    }

    String getSessionIdValue() {
        return null;
    }

    Map<String, String> getHeadersMap() {
        return new HashMap<>();
    }

    double getSampleRate() {
        return 0.0;
    }

    static final class DeviceData {
        JSONObject getJson() {
            return new JSONObject();
        }

        String getUserAgent() {
            return null;
        }

        JSONObject getJsonExtras() {
            return new JSONObject();
        }

        Object getValue(String key) {
            return null;
        }
    }

    interface ErrorListener {
        void onConfigLoadTimeout();

        void onNoNetworkConnection();
    }
}
