/*
 * Holds the monetization settings with getters only; nothing in the class sets the fields, so
 * their values come from Gson filling them by name. The nested AppLovin, Unity and WebViewAds
 * objects each group one ad source's identifiers or URL. Callers get the objects and lists as
 * stored, without copies.
 */
package com.valnenia.trailer.model;

import java.util.List;

/**
 * Monetization settings as served by R.string.monetization_url (Gson, field names as in the JSON)
 * and cached by MonetizationRequest.
 */
public class Monetization {
    /**
     * When the JSON has no such key, this is null rather than an empty list, as with every list
     * and nested object here.
     */
    private List<String> deviceIds;
    private AppLovin appLovin;
    private Unity unity;
    private WebViewAds webViewAds;
    /**
     * A whole number of seconds, and 0 when the JSON leaves it out.
     */
    private int delaySeconds;
    private String adsType;
    private List<String> adsAvailable;
    private String homeType;
    private List<String> homeAvailable;
    /**
     * Gson leaves this false when the key is missing.
     */
    private boolean refreshEnable;

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public AppLovin getAppLovin() {
        return appLovin;
    }

    public Unity getUnity() {
        return unity;
    }

    public WebViewAds getWebViewAds() {
        return webViewAds;
    }

    public int getDelaySeconds() {
        return delaySeconds;
    }

    public String getAdsType() {
        return adsType;
    }

    public List<String> getAdsAvailable() {
        return adsAvailable;
    }

    public String getHomeType() {
        return homeType;
    }

    public List<String> getHomeAvailable() {
        return homeAvailable;
    }

    public boolean isRefreshEnable() {
        return refreshEnable;
    }

    public static class AppLovin {
        private String interstitialId;

        public String getInterstitialId() {
            return interstitialId;
        }
    }

    /**
     * bannerId is what UnityInterstitialAds passes to UnityAds.initialize as the game id.
     */
    public static class Unity {
        private String bannerId;
        private String interstitialId;

        public String getBannerId() {
            return bannerId;
        }

        public String getInterstitialId() {
            return interstitialId;
        }
    }

    /**
     * The page WebViewAdsActivity shows as the web-view interstitial.
     */
    public static class WebViewAds {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
