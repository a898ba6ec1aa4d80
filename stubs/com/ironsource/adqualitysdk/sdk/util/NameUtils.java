// Stand-in for the ad-quality SDK's variable-name helper: a name is used as given.
package com.ironsource.adqualitysdk.sdk.util;

final class NameUtils {
    static String toName(String key) {
        return key;
    }
}
