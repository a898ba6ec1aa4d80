/*
 * Click listener that shows the delay interstitial only after the shared countdown has run out and
 * an ad is ready. Otherwise it passes the click straight to the callback's onDismiss. When an ad
 * is shown, its dismissal or load failure replaces the delay instance through InterstitialFactory,
 * starts loading it and restarts the countdown, so the next click gets a fresh ad and a new wait.
 */
package com.valnenia.trailer.ads;

import android.app.Activity;
import android.view.View;

import com.valnenia.trailer.ads.plataforms.screen.CountdownTimerAds;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialAds;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialCallback;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialFactory;

public class DelayInterstitialClickListener implements View.OnClickListener {
    private InterstitialAds screenAds;
    private final CountdownTimerAds timerAds;
    private final Activity activity;
    private final Callback callback;

    /**
     * Takes whatever InterstitialFactory.buildDelay last stored, so buildDelay must have run
     * before this listener is built.
     */
    public DelayInterstitialClickListener(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        this.screenAds = InterstitialFactory.getDelayInstance();
        this.timerAds = CountdownTimerAds.getInstance().run(activity, screenAds);
    }

    private void reloadAds() {
        screenAds = InterstitialFactory.buildDelay(activity);
        screenAds.loadSDK();
        timerAds.run(activity, screenAds);
    }

    @Override
    public void onClick(View v) {
        // Until the countdown finishes, clicks go through without an ad.
        if (!timerAds.isFinishLimitCount()) {
            callback.onDismiss(v);
            return;
        }

        if (!screenAds.isAdLoaded()) {
            callback.onDismiss(v);
            return;
        }

        screenAds.setInterstitialCallback(new InterstitialCallback() {
            @Override
            public void onAdLoaded() {
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdDismiss() {
                if (callback != null) {
                    callback.onDismiss(v);
                    // The new instance may be a different network when the saved monetization
                    // rotates ads. run restarts the countdown only if it is not already running.
                    reloadAds();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode, String message) {
                if (callback != null) {
                    reloadAds();
                    callback.onAdFailedToLoad(errorCode, message);
                }
            }
        });
        screenAds.showAd();
    }

    public interface Callback {
        void onDismiss(View v);

        default void onAdLoaded() {
        }

        default void onAdFailedToLoad(int errorCode, String message) {
        }
    }
}
