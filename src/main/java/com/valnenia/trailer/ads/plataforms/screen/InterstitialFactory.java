/*
 * Chooses which interstitial network to use from the saved monetization settings. A fixed type
 * maps straight to a network. The type PERIODIC instead walks through a list of types and keeps
 * its position in shared preferences, so each build uses the next entry. buildDelay also stores
 * its result for getDelayInstance.
 */
package com.valnenia.trailer.ads.plataforms.screen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.valnenia.trailer.model.Monetization;
import com.valnenia.trailer.utility.MonetizationRequest;

import java.util.List;

public class InterstitialFactory {

    /**
     * Any type other than WEB_VIEW or UNITY, PERIODIC included, falls back to AppLovin.
     */
    private static InterstitialAds byType(Activity activity, String type) {
        if (type.equalsIgnoreCase("WEB_VIEW"))
            return WebViewInterstitialAds.getInstance(activity);
        else if (type.equalsIgnoreCase("UNITY"))
            return UnityInterstitialAds.getInstance(activity);
        else // AppLovin is the default
            return ApplovinInterstitialAds.getInstance(activity);
    }

    private static InterstitialAds DELAY_INSTANCE;

    public static InterstitialAds getDelayInstance() {
        return DELAY_INSTANCE;
    }

    public static InterstitialAds buildDelay(Activity activity) {
        Monetization monetization = MonetizationRequest.getSavedMonetization(activity);
        DELAY_INSTANCE = buildWithList(activity, monetization.getAdsType(), monetization.getAdsAvailable());
        return DELAY_INSTANCE;
    }

    public static InterstitialAds buildHome(Activity activity) {
        Monetization monetization = MonetizationRequest.getSavedMonetization(activity);
        return buildWithList(activity, monetization.getHomeType(), monetization.getHomeAvailable());
    }

    private static InterstitialAds buildWithList(Activity activity, String adsType, List<String> adsList) {
        int nextIndex = 0;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ADS_PREFS_NAME", Context.MODE_PRIVATE);
        // buildDelay and buildHome both read and advance this same stored index.
        int savedIndex = sharedPreferences.getInt("DELAY_PERIODIC_KEY", 0);
        // Fixed types return here and leave the stored index untouched.
        if (!adsType.equalsIgnoreCase("PERIODIC"))
            return byType(activity, adsType);
        try {
            // The saved index is clamped to the last entry. With [A, B, C] and 2 saved, C is used
            // and the next index wraps to 0.
            adsType = adsList.get(savedIndex > adsList.size() - 1 ? adsList.size() - 1 : savedIndex);
            // indexOf finds the first match, so with duplicate types the next index follows the
            // first copy.
            int following = adsList.indexOf(adsType) + 1;
            if (following < adsList.size()) nextIndex = following;
        } catch (Exception e) {
            // An empty list makes get throw. adsType stays "PERIODIC", so byType() falls back to
            // AppLovin, and -1 is saved.
            nextIndex = adsList.size() - 1;
        }
        sharedPreferences.edit().putInt("DELAY_PERIODIC_KEY", nextIndex).apply();
        return byType(activity, adsType);
    }
}
