// Stand-in for the ad-quality SDK's base of configuration readers: the configuration object they read, empty
// until the SDK fills it.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

public class ConfigBase {
    private final JSONObject config = new JSONObject();

    final JSONObject getConfig() {
        return config;
    }
}
