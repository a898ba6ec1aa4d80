// Stand-in for the ad-quality SDK's remote settings; every setting keeps its default (off, empty).
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.List;

final class SettingsConfig {
    boolean isEnabled() {
        return false;
    }

    String getValue(String key) {
        return null;
    }

    List<String> getClientList() {
        return new ArrayList<>();
    }

    List<String> getChromeList() {
        return new ArrayList<>();
    }

    int getClientFlags() {
        return 0;
    }

    int getChromeFlags() {
        return 0;
    }

    boolean isWebViewClientEnabled() {
        return false;
    }

    boolean isWebChromeClientEnabled() {
        return false;
    }
}
