// Stand-in for the ad-quality SDK's batch of configuration requests of one load.
package com.ironsource.adqualitysdk.sdk.util;

final class RequestBatch {
    final ConfigLoadListener parent;

    RequestBatch(ConfigLoadListener parent) {
        this.parent = parent;
    }
}
