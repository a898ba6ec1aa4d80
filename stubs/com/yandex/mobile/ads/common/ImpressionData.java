// Stand-in for ImpressionData of the Yandex ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
