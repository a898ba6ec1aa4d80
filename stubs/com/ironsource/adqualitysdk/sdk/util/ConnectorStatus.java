// Stand-in for the ad-quality SDK's connector load states.
package com.ironsource.adqualitysdk.sdk.util;

final class ConnectorStatus {
    enum Kind {
        LOADING,
        LOADED,
        REMOVED
    }
}
