// Stand-in for the ad-quality SDK's Unity descriptors (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class UnityDescriptor extends NetworkDescriptor {
    UnityDescriptor(String name) {
        super(name);
    }

    static final class UnityAdUnitDescriptor extends NetworkDescriptor {
        UnityAdUnitDescriptor(String name) {
            super(name);
        }
    }
}
