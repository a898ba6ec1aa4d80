// Stand-in for the ad-quality SDK's descriptor named ConfigImpl (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class ConfigImpl extends NetworkDescriptor {
    ConfigImpl(String name) {
        super(name);
    }
}
