/*
 * Interstitial that reports itself as always loaded, has nothing to load, and fires the dismiss
 * callback as soon as showAd is called, without showing anything.
 */
package com.valnenia.trailer.ads.plataforms.screen;

import android.content.Context;

public class DebugInterstitialAds implements InterstitialAds {
    private InterstitialCallback interstitialCallback;

    @Override
    public boolean isAdLoaded() {
        return true;
    }

    @Override
    public void loadSDK() {

    }

    @Override
    public void showAd() {
        // Requires setInterstitialCallback to have been called first.
        interstitialCallback.onAdDismiss();
    }

    @Override
    public void setInterstitialCallback(InterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    @Override
    public boolean isCallback() {
        return interstitialCallback != null;
    }

    @Override
    public Context getContext() {
        return null;
    }
}
