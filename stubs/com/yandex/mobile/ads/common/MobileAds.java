// Stand-in for MobileAds of the Yandex ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.yandex.mobile.ads.common;

public class MobileAds {
    // No Yandex SDK is in this app, so it reports no version.
    public static String getLibraryVersion() {
        return null;
    }
}
