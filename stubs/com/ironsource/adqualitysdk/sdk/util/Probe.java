// Stand-in for the ad-quality SDK's switch read by the mobile-ads source; off by default.
package com.ironsource.adqualitysdk.sdk.util;

final class Probe {
    static boolean enabled;

    static boolean isEnabled() {
        return enabled;
    }
}
