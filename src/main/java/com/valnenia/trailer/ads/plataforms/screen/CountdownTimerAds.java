/*
 * Process-wide countdown that gates the delay interstitial: run starts a timer for the saved delay
 * seconds, and isFinishLimitCount turns true when it ends. While counting, and again at the end,
 * it asks InterstitialFactory for a fresh delay instance and loads it whenever the ad passed to
 * run is not yet loaded.
 */
package com.valnenia.trailer.ads.plataforms.screen;

import android.app.Activity;
import android.os.CountDownTimer;

import com.valnenia.trailer.model.Monetization;
import com.valnenia.trailer.utility.MonetizationRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CountdownTimerAds {
    private static final String TAG = "CountdownTimerAds";
    private static CountdownTimerAds INSTANCE;
    /**
     * The ss pattern yields only the seconds field, so 85,000 ms left formats as "25". With delays
     * over a minute, the checks repeat each minute.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("ss");
    private boolean finishLimitCount;
    private boolean startedCountdown;

    private CountdownTimerAds() {
    }

    public static CountdownTimerAds getInstance() {
        if (INSTANCE == null)
            INSTANCE = new CountdownTimerAds();
        return INSTANCE;
    }

    public boolean isFinishLimitCount() {
        return finishLimitCount;
    }

    public CountdownTimerAds run(Activity activity, InterstitialAds screenAds) {
        // A second run while the timer is active does nothing, so the first activity and ad remain
        // the ones checked.
        if (!startedCountdown) {
            Monetization monetization = MonetizationRequest.getSavedMonetization(activity);
            new CountDownTimer(monetization.getDelaySeconds() * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = dateFormat.format(new Date(millisUntilFinished));
                    if ((time.equals("25") || time.equals("20") || time.equals("15") || time.equals("10") || time.equals("05")) && !screenAds.isAdLoaded()) {
                        checkSDKStatusAndReloadIfIsError(activity, screenAds);
                    }
                }

                @Override
                public void onFinish() {
                    if (!screenAds.isAdLoaded())
                        checkSDKStatusAndReloadIfIsError(activity, screenAds);

                    finishLimitCount = true;
                    // Clearing startedCountdown lets the next run start a new timer.
                    startedCountdown = false;
                }
            }.start();
            startedCountdown = true;
            finishLimitCount = false;
        }
        return this;
    }

    private void checkSDKStatusAndReloadIfIsError(Activity activity, InterstitialAds interstitialAds) {
        // buildDelay replaces the factory's stored delay instance, but this timer keeps checking
        // the one that was given to run.
        if (!interstitialAds.isAdLoaded())
            InterstitialFactory.buildDelay(activity).loadSDK();
    }
}
