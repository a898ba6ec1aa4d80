// Stand-in for the ad-quality SDK's Chartboost descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class ChartboostDescriptor extends NetworkDescriptor {
    ChartboostDescriptor(String name) {
        super(name);
    }
}
