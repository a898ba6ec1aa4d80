// Stand-in for the ad-quality SDK's Moloco descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class MolocoDescriptor extends NetworkDescriptor {
    MolocoDescriptor(String name) {
        super(name);
    }
}
