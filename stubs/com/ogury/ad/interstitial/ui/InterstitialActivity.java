// Stand-in for InterstitialActivity of the Ogury ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.ogury.ad.interstitial.ui;

public class InterstitialActivity {
}
