/*
 * Checks how DelayInterstitialClickListener and the countdown cooperate. While the delay runs,
 * clicks go straight through. Once it ends, a click opens the ad instead and is delivered only
 * when the ad closes. The main looper's clock is advanced with idleFor to move the countdown, and
 * the singletons are reset before each test.
 */
package com.valnenia.trailer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valnenia.trailer.ads.plataforms.screen.ApplovinInterstitialAds;
import com.valnenia.trailer.ads.plataforms.screen.CountdownTimerAds;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialFactory;
import com.valnenia.trailer.ads.plataforms.screen.WebViewInterstitialAds;
import com.valnenia.trailer.ads.plataforms.webview.WebViewAdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DelayInterstitialClickListenerTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AdsTestSupport.resetSingletons();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void clickPassesThroughDuringTheCountdownAndAfterItWaitsForTheAdToClose() {
        // A 5-second delay means that 6 seconds of looper time is enough to end the countdown.
        AdsTestSupport.cache(activity, "{delaySeconds: 5, adsType: 'WEB_VIEW'}");
        // Loading the delay ad starts the countdown the listener checks.
        InterstitialFactory.buildDelay(activity).loadSDK();
        List<View> delivered = new ArrayList<>();
        // Clicks that get through are recorded in delivered.
        DelayInterstitialClickListener listener = new DelayInterstitialClickListener(activity, delivered::add);
        View view = new View(activity);

        // During the countdown the click is delivered at once and no ad opens.
        listener.onClick(view);
        assertEquals(1, delivered.size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Once the countdown is over, the click opens the ad and delivery waits, so the count
        // stays at 1.
        listener.onClick(view);
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAdsActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(1, delivered.size());

        // Closing the ad releases the held click, which brings the count to 2.
        WebViewInterstitialAds.getInstance(activity).onAdDismiss();
        assertEquals(2, delivered.size());
    }

    @Test
    public void countdownReloadsAnAdThatIsNotLoadedAtTwentyFiveSecondsLeft() {
        AdsTestSupport.cache(activity, "{delaySeconds: 30, adsType: 'WEB_VIEW'}");
        // Offline no AppLovin ad loads, so this one stays not loaded.
        CountdownTimerAds timer = CountdownTimerAds.getInstance().run(activity, ApplovinInterstitialAds.getInstance(activity));

        // With a 30-second delay, 6 seconds leaves 24, so the 25-seconds-left mark has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(timer.isFinishLimitCount());
        // The countdown is still running but a delay ad now exists, because the unloaded ad was
        // replaced through the factory.
        assertNotNull(InterstitialFactory.getDelayInstance());
    }
}
