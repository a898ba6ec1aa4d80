// Stand-in for the ad-quality SDK's descriptor named GdtDescriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class GdtDescriptor extends NetworkDescriptor {
    GdtDescriptor(String name) {
        super(name);
    }
}
