// Stand-in for OguryInterstitialAd of the Ogury ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.ogury.ad;

public class OguryInterstitialAd {
    private OguryInterstitialAdListener listener;

    public void setListener(OguryInterstitialAdListener listener) {
        this.listener = listener;
    }
}
