// Stand-in for the ad-quality SDK's Gdt descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class GdtDescriptor extends NetworkDescriptor {
    GdtDescriptor(String name) {
        super(name);
    }
}
