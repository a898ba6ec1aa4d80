/*
 * Hands MainActivity cached monetization settings and checks which ad it prepares or shows. Every
 * test resets the ad singletons before building the activity. The settings are cached and read
 * back through AdsTestSupport, so they are parsed the way the app parses them.
 */
package com.valnenia.trailer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.valnenia.trailer.ads.AdsTestSupport;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialFactory;
import com.valnenia.trailer.ads.plataforms.webview.WebViewAdsActivity;
import com.valnenia.trailer.model.Monetization;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityMonetizationTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The reset must come before the activity is built, or ad state left by an earlier test
        // would carry over.
        AdsTestSupport.resetSingletons();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void settingsPrepareTheDelayAdAndShowTheHomeAdOncePerDay() {
        Monetization monetization = AdsTestSupport.cache(activity,
                "{adsType: 'UNITY', unity: {bannerId: 'game', interstitialId: 'placement'}, homeType: 'WEB_VIEW'}");

        activity.onMonetizationReceived(monetization);
        assertTrue(InterstitialFactory.getDelayInstance().isAdLoaded());
        assertEquals(WebViewAdsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Delivering the same settings again on the same day starts nothing, so the home ad is
        // shown once per day.
        activity.onMonetizationReceived(monetization);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeAdThatMustLoadFirstIsShownOnceLoaded() {
        Monetization monetization = AdsTestSupport.cache(activity,
                "{adsType: 'WEB_VIEW', unity: {bannerId: 'game', interstitialId: 'placement'}, homeType: 'UNITY'}");

        activity.onMonetizationReceived(monetization);
        // The home ad counts as shown once the lastExecutionTimer preference holds a positive
        // time. The default of 0 would fail this check.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getLong("lastExecutionTimer", 0) > 0);
    }
}
