// Stand-in for the ad-quality SDK's MBridge and Mintegral descriptors (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class MBridgeAdapters {
    static final class MBridgeAdapterFactory extends NetworkDescriptor {
        MBridgeAdapterFactory(String name) {
            super(name);
        }
    }

    static final class MIntegralAdapterFactory extends NetworkDescriptor {
        MIntegralAdapterFactory(String name) {
            super(name);
        }
    }
}
