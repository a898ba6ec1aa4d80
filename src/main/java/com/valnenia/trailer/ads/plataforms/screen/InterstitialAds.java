/*
 * Common contract for the interstitial networks; by default, onAdDismiss does nothing and
 * isCallback reports that no callback is set.
 */
package com.valnenia.trailer.ads.plataforms.screen;

import android.content.Context;

public interface InterstitialAds {
    boolean isAdLoaded();
    void loadSDK();
    void showAd();
    void setInterstitialCallback(InterstitialCallback interstitialCallback);
    Context getContext();
    default void onAdDismiss() {
    }
    default boolean isCallback() {
        return false;
    }
}
