/*
 * Loads and shows AppLovin MAX interstitials using ids and test devices from the saved
 * monetization. loadSDK initializes the SDK once and then calls loadAd, which creates the ad unit
 * and a listener. The listener records load state, forwards events to the current
 * InterstitialCallback and starts the next load after each hide or failure. showAd shows a ready
 * ad, or, if none is ready, reports a dismiss so the caller continues.
 */
package com.valnenia.trailer.ads.plataforms.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.valnenia.trailer.model.Monetization;
import com.valnenia.trailer.utility.MonetizationRequest;

import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton for AppLovin MAX interstitials. The Activity passed to getInstance is
 * kept until it is destroyed.
 */
public class ApplovinInterstitialAds implements InterstitialAds {

    /**
     * Set on a successful load and cleared on a failed one; a hide does not clear it.
     */
    private boolean adLoaded;
    /**
     * Becomes true only inside the init callback.
     */
    private boolean startSDK;
    private MaxInterstitialAd interstitialAd;
    private final Activity activity;
    private InterstitialCallback interstitialCallback;
    private final Monetization monetization;
    private static ApplovinInterstitialAds INSTANCE;

    public static InterstitialAds getInstance(Activity activity) {
        // An instance whose activity was destroyed is replaced, so ads start from a live screen.
        if (INSTANCE == null || INSTANCE.activity.isDestroyed())
            INSTANCE = new ApplovinInterstitialAds(activity);
        return INSTANCE;
    }

    private ApplovinInterstitialAds(Activity activity) {
        this.activity = activity;
        this.monetization = MonetizationRequest.getSavedMonetization(activity);

    }

    @Override
    public void loadSDK() {
        // Either check skips initialization: startSDK covers this instance, and isInitialized
        // covers an SDK already set up elsewhere in the process.
        if (!startSDK && !AppLovinSdk.getInstance(activity).isInitialized()) {
            AppLovinSdk.getInstance(activity).setMediationProvider("max");
            AppLovinSdk.getInstance(activity).getSettings().setTestDeviceAdvertisingIds(monetization.getDeviceIds());
            // loadAd runs inside the init callback, so the ad unit is created only once the
            // SDK is ready.
            AppLovinSdk.initializeSdk(activity, configuration -> {
                loadAd();
                startSDK = true;
            });
        } else {
            loadAd();
        }
    }

    private void loadAd() {
        // Each call makes a new ad unit with a new listener and replaces the old one, so the retry
        // counter starts again at zero.
        interstitialAd = new MaxInterstitialAd(monetization.getAppLovin().getInterstitialId(), activity);
        interstitialAd.setListener(new MaxAdListener() {
            int retryAttempt;

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (isCallback())
                    interstitialCallback.onAdLoaded();

                adLoaded = true;
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (isCallback())
                    interstitialCallback.onAdDismiss();

                // Preloads the next ad as soon as this one is closed.
                if (interstitialAd != null)
                    interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (isCallback())
                    interstitialCallback.onAdFailedToLoad(error.getCode(), error.getMessage());

                // Exponential backoff in seconds, capped at 2^6: the first failure waits 2 s, the
                // third 8 s, and the sixth and later 64 s.
                retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // Handler() binds to the looper of the thread that delivers this callback.
                new Handler().postDelayed(() -> {
                    if (interstitialAd != null)
                        interstitialAd.loadAd();
                }, delayMillis);

                adLoaded = false;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (isCallback())
                    interstitialCallback.onAdFailedToLoad(error.getCode(), error.getMessage());

                if (interstitialAd != null)
                    interstitialAd.loadAd();
            }
        });
        // Load the first ad
        interstitialAd.loadAd();
    }

    @Override
    public void showAd() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else if (isCallback()) {
            interstitialCallback.onAdDismiss();
        }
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
    public boolean isAdLoaded() {
        // isReady is checked as well because adLoaded stays true after an ad has been shown.
        return adLoaded && interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public Context getContext() {
        return this.activity.getApplicationContext();
    }
}
