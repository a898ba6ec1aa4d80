// Stand-in for the ad-quality SDK's descriptor named HyprMxDescriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class HyprMxDescriptor extends NetworkDescriptor {
    HyprMxDescriptor(String name) {
        super(name);
    }
}
