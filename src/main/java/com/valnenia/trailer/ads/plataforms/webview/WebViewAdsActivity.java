/*
 * Inflates the layout, reads the cached monetization settings and loads their web-view ad URL into
 * a JavaScript-enabled web view. The progress indicator is hidden when a page finishes loading.
 * The close button first finishes the activity and then tells the WebViewInterstitialAds singleton
 * that the ad was dismissed, so the dismissal callback runs while this screen is already closing.
 */
package com.valnenia.trailer.ads.plataforms.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.valnenia.trailer.ads.plataforms.screen.WebViewInterstitialAds;
import com.valnenia.trailer.databinding.ActivityWebViewAdsBinding;
import com.valnenia.trailer.model.Monetization;
import com.valnenia.trailer.utility.MonetizationRequest;

/**
 * The web-view interstitial: shows the ad page from the cached monetization settings. Closing it
 * reports the dismissal to WebViewInterstitialAds.
 */
public class WebViewAdsActivity extends AppCompatActivity {
    private ActivityWebViewAdsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewAdsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Monetization monetization = MonetizationRequest.getSavedMonetization(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress view stays hidden after the first finished load, because nothing
                // here makes it visible again for later loads.
                binding.progress.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl(monetization.getWebViewAds().getUrl());

        binding.button.setOnClickListener(v -> {
            finish();
            WebViewInterstitialAds.getInstance(this).onAdDismiss();
        });
    }
}
