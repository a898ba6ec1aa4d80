// Stand-in for the ad-quality SDK's configuration load in progress: the SDK's parts, the stored key, and whether
// the stored configuration was empty and reporting is enabled.
package com.ironsource.adqualitysdk.sdk.util;

final class ConfigLoadListener {
    SdkSettings settings;
    String key;
    boolean empty;
    boolean enabled;
}
