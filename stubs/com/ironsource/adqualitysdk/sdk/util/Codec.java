// Stand-in for the ad-quality SDK's text codec: it would turn hidden data into text, so it hands its input back.
package com.ironsource.adqualitysdk.sdk.util;

final class Codec {
    static String decode(String value) {
        return value;
    }
}
