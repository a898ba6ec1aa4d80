// Stand-in for the ad-quality SDK's configuration handed to its report manager; the slice only passes it along.
package com.ironsource.adqualitysdk.sdk.util;

class SdkConfig {
}
