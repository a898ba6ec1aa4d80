// Stand-in for RewardedAd of the Yandex ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    private RewardedAdEventListener adEventListener;

    /**
     * Gives null here, while Yandex returns the loaded ad's AdInfo.
     */
    public AdInfo getInfo() {
        return null;
    }

    public void setAdEventListener(RewardedAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
