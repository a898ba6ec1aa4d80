// Stand-in for the ad-quality SDK's InMobi descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class InMobiDescriptor extends NetworkDescriptor {
    InMobiDescriptor(String name) {
        super(name);
    }
}
