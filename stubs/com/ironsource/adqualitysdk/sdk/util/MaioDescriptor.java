// Stand-in for the ad-quality SDK's Maio descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class MaioDescriptor extends NetworkDescriptor {
    MaioDescriptor(String name) {
        super(name);
    }
}
