// Stand-in for the ad-quality SDK's Inneractive descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class InneractiveDescriptor extends NetworkDescriptor {
    InneractiveDescriptor(String name) {
        super(name);
    }
}
