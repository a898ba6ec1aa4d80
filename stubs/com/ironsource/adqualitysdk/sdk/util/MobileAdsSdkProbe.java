// Stand-in for the ad-quality SDK's mobile-ads descriptors (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class MobileAdsSdkProbe extends NetworkDescriptor {
    MobileAdsSdkProbe(String name) {
        super(name);
    }

    static final class facebookDescriptor extends NetworkDescriptor {
        facebookDescriptor(String name) {
            super(name);
        }
    }
}
