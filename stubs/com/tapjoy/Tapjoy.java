// Stand-in for Tapjoy of the Tapjoy ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.tapjoy;

public class Tapjoy {
    // No Tapjoy SDK is in this app, so it reports no version.
    public static String getVersion() {
        return null;
    }
}
