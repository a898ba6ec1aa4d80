// Stand-in for BannerAdView of the Yandex ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    private BannerAdEventListener bannerAdEventListener;

    public void setBannerAdEventListener(BannerAdEventListener bannerAdEventListener) {
        this.bannerAdEventListener = bannerAdEventListener;
    }
}
