/*
 * Events an interstitial reports to its caller; only the dismiss must be handled.
 */
package com.valnenia.trailer.ads.plataforms.screen;

public interface InterstitialCallback {
    void onAdDismiss();
    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(int errorCode, String message) {
    }
}
