// Stand-in for the ad-quality SDK's public init error kinds that the slice reports.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    CONNECTOR_LOAD_TIMEOUT,
    AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK,
    CONFIG_LOAD_TIMEOUT,
    NO_NETWORK_CONNECTION
}
