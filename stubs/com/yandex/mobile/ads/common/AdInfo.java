// Stand-in for AdInfo of the Yandex ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.yandex.mobile.ads.common;

public class AdInfo {
    /**
     * Gives null here, while Yandex returns the ad's unit id.
     */
    public String getAdUnitId() {
        return null;
    }
}
