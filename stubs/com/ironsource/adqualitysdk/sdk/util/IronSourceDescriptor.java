// Stand-in for the ad-quality SDK's descriptor of its own SDK (its own class is not in the slice).
package com.ironsource.adqualitysdk.sdk.util;

final class IronSourceDescriptor extends NetworkDescriptor {
    IronSourceDescriptor(String name) {
        super(name);
    }
}
