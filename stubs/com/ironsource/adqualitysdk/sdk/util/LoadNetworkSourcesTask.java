// Stand-in for the ad-quality manager's task that loads the sources of one network; when loading is sequential,
// the next networks are registered after it.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.util.List;
import java.util.Map;

final class LoadNetworkSourcesTask extends Task {
    private final AdQualityManager manager;
    private final String name;
    private final Context context;
    private final String network;
    private final List<AdSourceBase> sources;
    private final Map<String, List<AdSourceBase>> remaining;
    private final Runnable callback;

    LoadNetworkSourcesTask(AdQualityManager manager, String name, Context context, String network, List<AdSourceBase> sources, Map<String, List<AdSourceBase>> remaining, Runnable callback) {
        this.manager = manager;
        this.name = name;
        this.context = context;
        this.network = network;
        this.sources = sources;
        this.remaining = remaining;
        this.callback = callback;
    }

    @Override
    public void run() {
        Task next = null;
        if (manager.isSequentialLoading()) {
            next = new Task() {
                @Override
                public void run() {
                    manager.registerNetworkSources(context, remaining, callback);
                }
            };
        }
        manager.loadSourceList(context, network, name, sources, next);
    }
}
