// Stand-in for InterstitialAd of the myTarget ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.my.target.ads;

public class InterstitialAd {
    public interface InterstitialAdListener {
    }
}
