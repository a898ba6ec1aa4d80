// Stand-in for the ad-quality manager's task that registers the sources of each network.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.util.List;
import java.util.Map;

final class RegisterNetworkSourcesTask extends Task {
    private final AdQualityManager manager;
    private final Context context;
    private final Map<String, List<AdSourceBase>> sources;

    RegisterNetworkSourcesTask(AdQualityManager manager, Context context, Map<String, List<AdSourceBase>> sources) {
        this.manager = manager;
        this.context = context;
        this.sources = sources;
    }

    @Override
    public void run() {
        manager.registerNetworkSources(context, sources, null);
    }
}
