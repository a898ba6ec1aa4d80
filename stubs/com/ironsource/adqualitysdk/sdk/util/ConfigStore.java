// Stand-in for the ad-quality SDK's configuration store that a script creates; the slice only creates it.
package com.ironsource.adqualitysdk.sdk.util;

public class ConfigStore {
}
