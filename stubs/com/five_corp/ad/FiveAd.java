// Stand-in for FiveAd of the Five ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd singleton = new FiveAd();

    // No Five SDK is in this app, so it reports no version.
    public static String getSdkSemanticVersion() {
        return null;
    }

    public static FiveAd getSingleton() {
        return singleton;
    }
}
