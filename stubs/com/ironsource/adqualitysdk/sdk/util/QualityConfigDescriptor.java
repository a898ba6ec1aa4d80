// Stand-in for the ad-quality SDK's QualityConfig descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class QualityConfigDescriptor extends NetworkDescriptor {
    QualityConfigDescriptor(String name) {
        super(name);
    }
}
