// Stand-in for the ad-quality SDK's public entry class; the slice reads only its class and version.
package com.ironsource.adqualitysdk.sdk;

public class IronSourceAdQuality {
    public static String getSDKVersion() {
        return null;
    }
}
