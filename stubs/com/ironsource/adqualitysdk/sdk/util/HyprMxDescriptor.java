// Stand-in for the ad-quality SDK's HyprMx descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class HyprMxDescriptor extends NetworkDescriptor {
    HyprMxDescriptor(String name) {
        super(name);
    }
}
