/*
 * Opens WebviewActivity the way the app does, then checks that it loads the URL extra and hides
 * the loading view once the page finishes.
 */
package com.valnenia.trailer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.valnenia.trailer.R;
import com.valnenia.trailer.utility.IntentUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    @Test
    public void loadsTheUrlExtraAndHidesLoadingWhenThePageFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent comes from IntentUtility, so the activity receives exactly the extras the app
        // sends.
        IntentUtility.startWebActivity(main, "http://127.0.0.1/player.html");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());

        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        View loadingView = activity.findViewById(R.id.loading_view);
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals("http://127.0.0.1/player.html", shadowWebView.getLastLoadedUrl());
        // Until the page finishes, the loading view stays visible.
        assertEquals(View.VISIBLE, loadingView.getVisibility());

        // Robolectric does not load pages, so the test calls onPageFinished on the registered
        // client itself.
        shadowWebView.getWebViewClient().onPageFinished(webView, "http://127.0.0.1/player.html");
        assertEquals(View.GONE, loadingView.getVisibility());
    }
}
