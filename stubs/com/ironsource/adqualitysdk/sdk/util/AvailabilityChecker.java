// Stand-in for the ad-quality SDK's list of ad sources: the network sources of the slice whose SDK is in the app,
// and the SDK's own configuration source as the default.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AvailabilityChecker {
    private static final AdSourceBase DEFAULT_SOURCE = new QualityConfig();
    private static final AdSourceBase[] NETWORK_SOURCES = {
            new AppLovinProbe(), new BidMachineProbe(), new ChartboostProbe(), new FacebookProbe(),
            new GdtSdkProbe(), new HyprMxProbe(), new InMobiProbe(), new InneractiveProbe(),
            new IronSourceProbe(), new MaioNetworkInfo(), new MobileAdsProbe(), new MolocoProbe(),
            new MyTargetNetworkInfo(), new NetworkInfoHolder.MBridgeNetworkInfo(),
            new NetworkInfoHolder.MIntegralNetworkInfo(), new UnitySdkProbe(), new UnitySdkProbe.AdUnitProbe(),
            new YandexSdkProbe()
    };

    static List<AdSourceBase> getSources() {
        List<AdSourceBase> sources = new ArrayList<>();
        for (AdSourceBase source : NETWORK_SOURCES) {
            if (check(source)) {
                sources.add(source);
            }
        }
        return sources;
    }

    static List<String> getSourceNames() {
        List<String> names = new ArrayList<>();
        for (AdSourceBase source : getSources()) {
            names.add(source.getName());
        }
        return names;
    }

    static AdSourceBase getDefaultSource() {
        return DEFAULT_SOURCE;
    }

    static String getDefaultSourceName() {
        return DEFAULT_SOURCE.getName();
    }

    static Map<String, List<AdSourceBase>> getSourcesByNetwork() {
        Map<String, List<AdSourceBase>> byNetwork = new LinkedHashMap<>();
        for (AdSourceBase source : getSources()) {
            byNetwork.computeIfAbsent(source.getName(), name -> new ArrayList<>()).add(source);
        }
        return byNetwork;
    }

    // True when the source's network SDK is in the app.
    static boolean check(AdSourceBase source) {
        return source.getInfo() != null;
    }
}
