// Stand-in for the ad-quality SDK's mobile-ads descriptors (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class MobileAdsDescriptor extends NetworkDescriptor {
    MobileAdsDescriptor(String name) {
        super(name);
    }

    static final class FacebookDescriptor extends NetworkDescriptor {
        FacebookDescriptor(String name) {
            super(name);
        }
    }
}
