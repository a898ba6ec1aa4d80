// Stand-in for the ad-quality SDK's descriptor named InMobiDescriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class InMobiDescriptor extends NetworkDescriptor {
    InMobiDescriptor(String name) {
        super(name);
    }
}
