// Stand-in for AdActivity of the Yandex ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.yandex.mobile.ads.common;

public class AdActivity {
}
