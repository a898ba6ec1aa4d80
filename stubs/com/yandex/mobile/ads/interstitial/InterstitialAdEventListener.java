// Stand-in for InterstitialAdEventListener of the Yandex ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
