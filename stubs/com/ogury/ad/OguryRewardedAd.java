// Stand-in for OguryRewardedAd of the Ogury ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.ogury.ad;

public class OguryRewardedAd {
    private OguryRewardedAdListener listener;

    public void setListener(OguryRewardedAdListener listener) {
        this.listener = listener;
    }
}
