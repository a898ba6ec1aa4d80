// Stand-in for the ad-quality SDK's builder of the stored configuration report: the stand-in stores the
// configuration it is given.
package com.ironsource.adqualitysdk.sdk.util;

final class ConfigBuilder {
    static String build(String config, AdQualityManager manager, boolean empty, SdkConfig settings) {
        return config;
    }
}
