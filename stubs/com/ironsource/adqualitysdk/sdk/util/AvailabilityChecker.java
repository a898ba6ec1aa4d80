// Stand-in for the ad-quality SDK's list of ad sources: the stand-in knows no network sources, and its default
// source is the SDK's own configuration source.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AvailabilityChecker {
    private static final AdSourceBase DEFAULT_SOURCE = new QualityConfig();

    static List<AdSourceBase> getSources() {
        return new ArrayList<>();
    }

    static List<String> getSourceNames() {
        return new ArrayList<>();
    }

    static AdSourceBase getDefaultSource() {
        return DEFAULT_SOURCE;
    }

    static String getDefaultSourceName() {
        return DEFAULT_SOURCE.getName();
    }

    static Map<String, List<AdSourceBase>> getSourcesByNetwork() {
        return new HashMap<>();
    }

    // True when the source's network SDK is in the app.
    static boolean check(AdSourceBase source) {
        return source.getInfo() != null;
    }
}
