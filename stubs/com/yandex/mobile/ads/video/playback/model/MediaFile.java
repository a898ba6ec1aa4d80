// Stand-in for MediaFile of the Yandex ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.yandex.mobile.ads.video.playback.model;

public interface MediaFile {
    String getUrl();
}
