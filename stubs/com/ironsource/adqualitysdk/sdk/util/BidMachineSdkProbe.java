// Stand-in for the ad-quality SDK's descriptor named BidMachineSdkProbe (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class BidMachineSdkProbe extends NetworkDescriptor {
    BidMachineSdkProbe(String name) {
        super(name);
    }
}
