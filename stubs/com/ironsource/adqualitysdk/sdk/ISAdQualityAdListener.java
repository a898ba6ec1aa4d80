// Stand-in for the ad-quality SDK's public ad listener; the slice only passes it along.
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {
}
