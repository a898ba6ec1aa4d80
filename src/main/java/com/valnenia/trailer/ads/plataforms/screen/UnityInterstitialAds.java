/*
 * Loads and shows Unity Ads interstitials using ids from the saved monetization. loadSDK starts
 * initialization once, and its listener calls loadAd on completion; later calls go straight to
 * loadAd. Load and show results set adLoaded and reach the current InterstitialCallback, with
 * every error reported as code 0. A finished or failed show calls loadSDK to prepare the next ad.
 */
package com.valnenia.trailer.ads.plataforms.screen;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.valnenia.trailer.model.Monetization;
import com.valnenia.trailer.utility.MonetizationRequest;

/**
 * Process-wide singleton for Unity Ads interstitials. The Activity passed to getInstance is kept
 * until it is destroyed.
 */
public class UnityInterstitialAds implements InterstitialAds {

    private boolean adLoaded;
    /**
     * Set as soon as initialize is called, not when it completes, and cleared by a failed load.
     */
    private boolean startSDK;
    private final Activity activity;
    private Monetization monetization;
    private InterstitialCallback interstitialCallback;
    private static UnityInterstitialAds INSTANCE;
    private IUnityAdsShowListener iUnityAdsShowListener;

    public static InterstitialAds getInstance(Activity activity) {
        // An instance whose activity was destroyed is replaced, so ads start from a live screen.
        if (INSTANCE == null || INSTANCE.activity.isDestroyed())
            INSTANCE = new UnityInterstitialAds(activity);
        return INSTANCE;
    }

    private UnityInterstitialAds(Activity activity) {
        this.activity = activity;
        this.monetization = MonetizationRequest.getSavedMonetization(activity);
    }

    @Override
    public void loadSDK() {
        // All three must be false to initialize. An ad that is already loaded means the SDK is up,
        // so loadAd is called instead.
        if (!UnityAds.isInitialized() && !adLoaded && !startSDK) {
            UnityAds.initialize(activity, monetization.getUnity().getBannerId(), false, listener);
            startSDK = true;
        } else {
            loadAd();
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before loadSDK
     * can use it.
     */
    private final IUnityAdsInitializationListener listener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            loadAd();
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
            // Initialization failures are reported as load failures, and adLoaded and startSDK are
            // left as they are.
            if (isCallback())
                interstitialCallback.onAdFailedToLoad(0, message);
        }
    };

    private void loadAd() {
        UnityAds.setDebugMode(false);
        UnityAds.load(this.monetization.getUnity().getInterstitialId(), new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if (isCallback())
                    interstitialCallback.onAdLoaded();
                adLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                if (isCallback())
                    interstitialCallback.onAdFailedToLoad(0, message);
                adLoaded = false;
                // Clearing startSDK lets the next loadSDK retry initialization if the SDK is still
                // not initialized.
                startSDK = false;
            }
        });
    }

    @Override
    public void showAd() {
        // Created on the first show and reused, so each show reports to whatever callback is set
        // at that time.
        if (iUnityAdsShowListener == null) {
            iUnityAdsShowListener = new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                    if (isCallback())
                        interstitialCallback.onAdFailedToLoad(0, message);
                    adLoaded = false;
                    // When the SDK is initialized, this reloads through loadAd.
                    loadSDK();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    if (isCallback())
                        interstitialCallback.onAdDismiss();

                    // Loads the next ad after one finishes; adLoaded stays true in the meantime.
                    loadSDK();
                }
            };
        }
        UnityAds.show(activity, monetization.getUnity().getInterstitialId(), iUnityAdsShowListener);
    }

    @Override
    public void setInterstitialCallback(InterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    @Override
    public boolean isCallback() {
        return this.interstitialCallback != null;
    }

    @Override
    public boolean isAdLoaded() {
        // Only the load flag is checked. A completed show does not clear it; a failed load or show
        // does.
        return adLoaded;
    }

    @Override
    public Context getContext() {
        return this.activity.getApplicationContext();
    }
}
