// Stand-in for the ad-quality SDK's batch of configuration requests of one load.
package com.ironsource.adqualitysdk.sdk.util;

final class RequestBatch {
    ConfigLoadListener parent;
}
