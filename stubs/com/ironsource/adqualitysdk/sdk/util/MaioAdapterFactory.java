// Stand-in for the ad-quality SDK's descriptor named MaioAdapterFactory (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class MaioAdapterFactory extends NetworkDescriptor {
    MaioAdapterFactory(String name) {
        super(name);
    }
}
