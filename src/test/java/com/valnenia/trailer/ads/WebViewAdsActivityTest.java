/*
 * Checks that the web view ad screen loads the URL from the cached settings and hides its progress
 * view once the page finishes. It also checks that the close button finishes the screen and calls
 * the callback registered on the WebViewInterstitialAds singleton.
 */
package com.valnenia.trailer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.valnenia.trailer.R;
import com.valnenia.trailer.ads.plataforms.screen.WebViewInterstitialAds;
import com.valnenia.trailer.ads.plataforms.webview.WebViewAdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewAdsActivityTest {
    @Before
    public void setUp() throws Exception {
        // Gives a new singleton, so the callback set below is the only one registered.
        AdsTestSupport.resetSingletons();
    }

    @Test
    public void showsTheAdPageAndClosingReportsDismissal() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdsTestSupport.cache(host, "{webViewAds: {url: 'http://127.0.0.1/ad.html'}}");
        // A one-element array lets the lambda change a value the test can read afterwards.
        boolean[] dismissed = {false};
        WebViewInterstitialAds.getInstance(host).setInterstitialCallback(() -> dismissed[0] = true);

        WebViewAdsActivity ads = Robolectric.buildActivity(WebViewAdsActivity.class).setup().get();
        WebView webView = ads.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/ad.html", shadowOf(webView).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page-finished event is fired by hand.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1/ad.html");
        assertEquals(View.GONE, ads.findViewById(R.id.progress).getVisibility());

        // The close button both finishes the activity and reports dismissal to the host's
        // callback.
        ads.findViewById(R.id.button).performClick();
        assertTrue(ads.isFinishing());
        assertTrue(dismissed[0]);
    }
}
