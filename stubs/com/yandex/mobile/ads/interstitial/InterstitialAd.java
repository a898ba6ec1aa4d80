// Stand-in for InterstitialAd of the Yandex ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private InterstitialAdEventListener adEventListener;

    /**
     * Gives null here, while Yandex returns the loaded ad's AdInfo.
     */
    public AdInfo getInfo() {
        return null;
    }

    public void setAdEventListener(InterstitialAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
