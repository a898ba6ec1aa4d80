// Stand-in for the ad-quality manager's task that loads one source under its name.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

final class LoadSourceTask extends Task {
    private final AdQualityManager manager;
    private final String name;
    private final Context context;
    private final AdSourceBase source;
    private final Task task;

    LoadSourceTask(AdQualityManager manager, String name, Context context, AdSourceBase source, Task task) {
        this.manager = manager;
        this.name = name;
        this.context = context;
        this.source = source;
        this.task = task;
    }

    @Override
    public void run() {
        manager.loadSourceList(context, name, name, new ArrayList<>(Arrays.asList(source)), task);
    }
}
