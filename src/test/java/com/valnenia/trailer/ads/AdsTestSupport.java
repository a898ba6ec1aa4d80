/*
 * Prepares ad tests. It writes monetization settings into default shared preferences and reads
 * them back through MonetizationRequest, and it sets the static ad singleton fields back to null
 * through reflection. Each test calls resetSingletons before it builds any ad, so no instance
 * carries over from an earlier test.
 */
package com.valnenia.trailer.ads;

import android.content.Context;
import android.preference.PreferenceManager;

import com.valnenia.trailer.ads.plataforms.screen.ApplovinInterstitialAds;
import com.valnenia.trailer.ads.plataforms.screen.CountdownTimerAds;
import com.valnenia.trailer.ads.plataforms.screen.InterstitialFactory;
import com.valnenia.trailer.ads.plataforms.screen.UnityInterstitialAds;
import com.valnenia.trailer.ads.plataforms.screen.WebViewInterstitialAds;
import com.valnenia.trailer.model.Monetization;
import com.valnenia.trailer.utility.MonetizationRequest;

import java.lang.reflect.Field;

/** Test setup: cached settings, and the ad singletons emptied (Robolectric keeps static state between tests). */
public final class AdsTestSupport {
    private AdsTestSupport() {}

    /** Caches the settings where MonetizationRequest keeps them and returns them as read back. */
    public static Monetization cache(Context context, String json) {
        // commit writes synchronously, so the read-back on the next line already sees the new
        // settings.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("monetization", json).commit();
        return MonetizationRequest.getSavedMonetization(context);
    }

    public static void resetSingletons() throws ReflectiveOperationException {
        // Every class here keeps its instance in a static field named INSTANCE.
        for (Class<?> type : new Class<?>[] {ApplovinInterstitialAds.class, UnityInterstitialAds.class,
                WebViewInterstitialAds.class, CountdownTimerAds.class}) {
            clear(type, "INSTANCE");
        }
        // The factory keeps its delay ad in a separate field, DELAY_INSTANCE.
        clear(InterstitialFactory.class, "DELAY_INSTANCE");
    }

    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        // getDeclaredField throws if the field is renamed, so a rename shows up here rather than
        // as a leak between tests.
        Field field = type.getDeclaredField(name);
        // setAccessible lets the helper write private fields. Passing null as the target works
        // because the fields are static.
        field.setAccessible(true);
        field.set(null, null);
    }
}
