/*
 * Interstitial that opens WebViewAdsActivity instead of a network ad. It reports itself as always
 * loaded, has nothing to load, and its showAd only starts the activity. The callback learns of the
 * dismiss only when onAdDismiss is called on this instance.
 */
package com.valnenia.trailer.ads.plataforms.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valnenia.trailer.ads.plataforms.webview.WebViewAdsActivity;

public class WebViewInterstitialAds implements InterstitialAds {

    private InterstitialCallback interstitialCallback;
    private final Activity activity;
    private static WebViewInterstitialAds INSTANCE;

    public static InterstitialAds getInstance(Activity activity) {
        // An instance whose activity was destroyed is replaced, so ads start from a live screen.
        if (INSTANCE == null || INSTANCE.activity.isDestroyed())
            INSTANCE = new WebViewInterstitialAds(activity);
        return INSTANCE;
    }

    private WebViewInterstitialAds(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isAdLoaded() {
        return true;
    }

    @Override
    public void loadSDK() {

    }

    @Override
    public void showAd() {
        // Started from the kept activity; no callback fires here.
        activity.startActivity(new Intent(activity, WebViewAdsActivity.class));
    }

    @Override
    public void setInterstitialCallback(InterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    @Override
    public void onAdDismiss() {
        if (isCallback())
            interstitialCallback.onAdDismiss();
    }

    @Override
    public boolean isCallback() {
        return this.interstitialCallback != null;
    }

    @Override
    public Context getContext() {
        return this.activity.getApplicationContext();
    }
}
