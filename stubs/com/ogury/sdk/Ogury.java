// Stand-in for Ogury of the Ogury ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.ogury.sdk;

public class Ogury {
    // No Ogury SDK is in this app, so it reports no version.
    public static String getSdkVersion() {
        return null;
    }
}
