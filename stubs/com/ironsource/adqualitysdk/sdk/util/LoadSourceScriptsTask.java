// Stand-in for the ad-quality manager's task that loads the script of each source of a network.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.util.List;

final class LoadSourceScriptsTask extends Task {
    private final AdQualityManager manager;
    private final String name;
    private final Context context;
    private final String id;
    private final List<AdSourceBase> sources;
    private final Task task;

    LoadSourceScriptsTask(AdQualityManager manager, String name, Context context, String id, List<AdSourceBase> sources, Task task) {
        this.manager = manager;
        this.name = name;
        this.context = context;
        this.id = id;
        this.sources = sources;
        this.task = task;
    }

    @Override
    public void run() {
        manager.loadEachSource(context, id, name, sources, task);
    }
}
