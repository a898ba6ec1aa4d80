// Stand-in for the ad-quality SDK's AppLovin descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class AppLovinDescriptor extends NetworkDescriptor {
    AppLovinDescriptor(String name) {
        super(name);
    }
}
