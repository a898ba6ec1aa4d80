// Stand-in for the ad-quality SDK's record of one ad network connector and the app keys it is blocked for.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.List;

final class Connector {
    private final List<String> blockedAppKeys = new ArrayList<>();

    boolean isBlockedFor(String appKey) {
        return blockedAppKeys.contains(appKey);
    }
}
