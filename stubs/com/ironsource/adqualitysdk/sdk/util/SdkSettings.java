// Stand-in for the ad-quality SDK's holder of its running parts (context, config source, manager, storage).
// Nothing in the slice starts the SDK, so the shared instance holds none of them and is not enabled.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings(null, null, null, null, null);
    private final Context context;
    private final ConfigSource configSource;
    private final AdQualityManager adQualityManager;
    private final LocalStorage localStorage;
    private final SdkConfig configSettings;

    SdkSettings(Context context, ConfigSource configSource, AdQualityManager adQualityManager, LocalStorage localStorage, SdkConfig configSettings) {
        this.context = context;
        this.configSource = configSource;
        this.adQualityManager = adQualityManager;
        this.localStorage = localStorage;
        this.configSettings = configSettings;
    }

    static SdkSettings getInstance() {
        return INSTANCE;
    }

    boolean isEnabled() {
        return adQualityManager != null;
    }

    AdQualityManager getAdQualityManager() {
        return adQualityManager;
    }

    static AdQualityManager getAdQualityManager(SdkSettings settings) {
        return settings.adQualityManager;
    }

    static Context getContext(SdkSettings settings) {
        return settings.context;
    }

    static ConfigSource getConfigSource(SdkSettings settings) {
        return settings.configSource;
    }

    static LocalStorage getLocalStorage(SdkSettings settings) {
        return settings.localStorage;
    }

    static SdkConfig getConfigSettings(SdkSettings settings) {
        return settings.configSettings;
    }

    // Tells the manager's init listener that the start failed.
    static void reportError(SdkSettings settings, ISAdQualityInitError error, String message) {
        if (settings.adQualityManager != null && settings.adQualityManager.getInitListener() != null) {
            settings.adQualityManager.getInitListener().adQualitySdkInitFailed(error, message);
        }
    }
}
