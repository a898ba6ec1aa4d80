// Stand-in for the ad-quality SDK's public device id type; the slice only keeps it.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityDeviceIdType {
}
