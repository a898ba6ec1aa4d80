/*
 * Robolectric tests for how InterstitialFactory picks an interstitial network from cached
 * monetization settings, and how each network's getInstance singleton behaves across activities.
 * Before each test, setUp clears the singletons and builds a new activity, so instances made in
 * one test do not carry into the next. In periodic mode the factory walks through adsAvailable
 * using an index kept in private preferences. Direct modes name one network, matched without
 * regard to case. An unknown type or an empty list falls back to AppLovin.
 */
package com.valnenia.trailer.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.valnenia.trailer.ads.plataforms.screen.ApplovinInterstitialAds;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialAds;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialFactory;
import com.valnenia.trailer.ads.plataforms.screen.UnityInterstitialAds;
import com.valnenia.trailer.ads.plataforms.screen.WebViewInterstitialAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InterstitialFactoryTest {
    private Activity activity;
    /**
     * Private preferences that hold the periodic rotation index under "DELAY_PERIODIC_KEY"; the
     * first test writes it directly to fake an old value.
     */
    private SharedPreferences rotation;

    @Before
    public void setUp() throws Exception {
        // Clears the networks' singletons so that instances and callbacks from earlier tests are
        // not reused.
        AdsTestSupport.resetSingletons();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        rotation = activity.getSharedPreferences("ADS_PREFS_NAME", Context.MODE_PRIVATE);
    }

    @Test
    public void periodicRotatesThroughTheListAndClampsAStaleIndex() {
        // Three entries, so successive buildDelay calls use index 0, 1 and 2 and then wrap back to
        // 0.
        AdsTestSupport.cache(activity, "{adsType: 'PERIODIC', adsAvailable: ['UNITY', 'WEB_VIEW', 'APPLOVIN']}");
        assertTrue(InterstitialFactory.buildDelay(activity) instanceof UnityInterstitialAds);
        assertTrue(InterstitialFactory.buildDelay(activity) instanceof WebViewInterstitialAds);
        assertTrue(InterstitialFactory.buildDelay(activity) instanceof ApplovinInterstitialAds);
        // The fourth call wraps to the first entry.
        assertTrue(InterstitialFactory.buildDelay(activity) instanceof UnityInterstitialAds);

        // An index saved when the list was longer falls on the last entry, and the rotation restarts after it.
        rotation.edit().putInt("DELAY_PERIODIC_KEY", 7).commit();
        // With three entries, the stored 7 becomes index 2 (APPLOVIN), and the next call wraps to
        // index 0.
        assertTrue(InterstitialFactory.buildDelay(activity) instanceof ApplovinInterstitialAds);
        assertTrue(InterstitialFactory.buildDelay(activity) instanceof UnityInterstitialAds);
    }

    @Test
    public void directTypesIgnoreCaseAndUnknownOrEmptyFallBackToAppLovin() {
        // Lowercase 'web_view' still selects the web view network, while home settings use
        // PERIODIC with an empty list.
        AdsTestSupport.cache(activity, "{adsType: 'web_view', adsAvailable: ['UNITY'], homeType: 'PERIODIC', homeAvailable: []}");
        assertTrue(InterstitialFactory.buildDelay(activity) instanceof WebViewInterstitialAds);
        // A direct type never writes the rotation index.
        assertFalse(rotation.contains("DELAY_PERIODIC_KEY"));
        // A periodic home list with no entries falls back to AppLovin.
        assertTrue(InterstitialFactory.buildHome(activity) instanceof ApplovinInterstitialAds);

        AdsTestSupport.cache(activity, "{adsType: 'SOMETHING_ELSE', adsAvailable: []}");
        // An unrecognised type with an empty list also ends in AppLovin.
        assertTrue(InterstitialFactory.buildDelay(activity) instanceof ApplovinInterstitialAds);
    }

    @Test
    public void eachNetworkLeavesADestroyedScreenForTheNextOne() {
        // The controller is kept so that this first activity can be destroyed later in the test.
        ActivityController<Activity> gone = Robolectric.buildActivity(Activity.class).setup();
        InterstitialAds webView = WebViewInterstitialAds.getInstance(gone.get());
        InterstitialAds unity = UnityInterstitialAds.getInstance(gone.get());
        InterstitialAds appLovin = ApplovinInterstitialAds.getInstance(gone.get());
        // While the first activity is alive, the web view network hands back the same instance
        // even when asked with another activity.
        assertSame(webView, WebViewInterstitialAds.getInstance(activity));
        gone.destroy();

        // After the destroy, Unity and AppLovin each build a new instance for the live activity.
        assertNotSame(unity, UnityInterstitialAds.getInstance(activity));
        assertNotSame(appLovin, ApplovinInterstitialAds.getInstance(activity));
        // The web view instance, requested again after the destroy, starts its ad screen from the
        // live activity, so the start is recorded there.
        WebViewInterstitialAds.getInstance(activity).showAd();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
