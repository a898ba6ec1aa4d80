// Stand-in for the ad-quality SDK's descriptor named AppLovinSdkProbe (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class AppLovinSdkProbe extends NetworkDescriptor {
    AppLovinSdkProbe(String name) {
        super(name);
    }
}
