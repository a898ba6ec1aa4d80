// Stand-in for the ad-quality SDK's MBridge and Mintegral descriptors (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class MBridgeDescriptors {
    static final class MBridgeDescriptor extends NetworkDescriptor {
        MBridgeDescriptor(String name) {
            super(name);
        }
    }

    static final class MIntegralDescriptor extends NetworkDescriptor {
        MIntegralDescriptor(String name) {
            super(name);
        }
    }
}
