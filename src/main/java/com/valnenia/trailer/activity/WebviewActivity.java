/*
 * Hosts a WebView with JavaScript on. Setting a WebViewClient keeps link navigation inside this
 * view instead of handing it to a browser.
 */
package com.valnenia.trailer.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.valnenia.trailer.databinding.ActivityWebviewBinding;

/**
 * Internal web player: loads the "url" extra and shows the loading view until the page finishes.
 */
public class WebviewActivity extends AppCompatActivity {
    private ActivityWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so the first page's finish is caught.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only hides the loading view; nothing shows it again, so later page loads run
                // without it.
                binding.loadingView.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
