// Stand-in for the ad-quality SDK's Facebook descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class FacebookDescriptor extends NetworkDescriptor {
    FacebookDescriptor(String name) {
        super(name);
    }
}
