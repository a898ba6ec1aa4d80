// Stand-in for the ad-quality SDK's public ad types; fromInt takes the position in this list.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    INTERSTITIAL,
    VIDEO,
    REWARDED_VIDEO,
    REWARDED;

    public static ISAdQualityAdType fromInt(int value) {
        return values()[value];
    }
}
