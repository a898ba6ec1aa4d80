/*
 * Main screen of the app. It starts the monetization request, then shows MainFragment in the
 * drawer content container on first creation only. When settings arrive, it loads the delay
 * interstitial SDK and hands the home interstitial to an InitialAdsMonitor with a 24-hour window,
 * whose start callback shows it. A failed request is only logged.
 */
package com.valnenia.trailer.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.valnenia.trailer.R;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialAds;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialCallback;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialFactory;
import com.valnenia.trailer.databinding.ActivityMainBinding;
import com.valnenia.trailer.fragment.MainFragment;
import com.valnenia.trailer.model.Monetization;
import com.valnenia.trailer.utility.InitialAdsMonitor;
import com.valnenia.trailer.utility.MonetizationRequest;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements MonetizationRequest.SettingsListener {
    private static final String TAG = "MainActivity";
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts before the layout is inflated, and its outcome comes back to the two
        // listener methods below.
        new MonetizationRequest(this, this).execute();
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is skipped on recreation, where the fragment manager restores the existing fragment
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_drawer_content, new MainFragment()).commit();
        }
    }

    @Override
    public void onMonetizationReceived(Monetization monetization) {
        Log.i(TAG, "Monetization settings received and cached: ads " + monetization.getAdsType()
                + ", home " + monetization.getHomeType());
        InterstitialFactory.buildDelay(this).loadSDK();

        // The home interstitial is shown at most once every 24 hours.
        InitialAdsMonitor initialAdsMonitor = new InitialAdsMonitor(this, TimeUnit.HOURS.toMillis(24));
        initialAdsMonitor.start(() -> showHomeAds(initialAdsMonitor));
    }

    @Override
    public void onMonetizationError() {
        Log.e(TAG, "Monetization settings not received");
    }

    private void showHomeAds(InitialAdsMonitor initialAdsMonitor) {
        InterstitialAds homeAds = InterstitialFactory.buildHome(this);
        // A new callback, with its own shown flag, is made for each showHomeAds call, so the guard
        // holds per call only.
        InterstitialCallback showOnce = new InterstitialCallback() {
            // The network may be shared with the delay ads and load again later: show only the first.
            private boolean shown;

            @Override
            public void onAdLoaded() {
                if (shown)
                    return;
                shown = true;
                homeAds.showAd();
                // Tells the monitor an ad was just shown, after showAd, so its timing counts from
                // this showing.
                initialAdsMonitor.updateTimeExpired();
            }

            @Override
            public void onAdDismiss() {
            }
        };
        homeAds.setInterstitialCallback(showOnce);
        // An ad that is already loaded is shown at once, because no new onAdLoaded may arrive for
        // it. Otherwise loadSDK starts a load that reaches the callback.
        if (homeAds.isAdLoaded())
            showOnce.onAdLoaded();
        else
            homeAds.loadSDK();
    }
}
