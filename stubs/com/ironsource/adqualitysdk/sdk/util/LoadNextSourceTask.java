// Stand-in for the ad-quality manager's task that goes on to the next source of a sequential load.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.util.List;

final class LoadNextSourceTask extends Task {
    private final AdQualityManager manager;
    private final Context context;
    private final List<AdSourceBase> sources;
    private final List<String> names;
    private final Task task;

    LoadNextSourceTask(AdQualityManager manager, Context context, List<AdSourceBase> sources, List<String> names, Task task) {
        this.manager = manager;
        this.context = context;
        this.sources = sources;
        this.names = names;
        this.task = task;
    }

    @Override
    public void run() {
        manager.loadSourcesSequentially(context, sources, names, task);
    }
}
