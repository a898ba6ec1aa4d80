package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

final class StoredScriptTask extends Task {
    private AdQualityManager cache;
    private Context context;
    private String placement;
    private Descriptor listener;
    private String appKey;
    private String sdkVersion;
    private AdSourceBase request;
    private Task callback;

    StoredScriptTask(AdQualityManager adQualityManager, Context context, String placement, Descriptor descriptor, String appKey, String sdkVersion, AdSourceBase adSourceBase, Task task) {
        this.cache = adQualityManager;
        this.context = context;
        this.placement = placement;
        this.listener = descriptor;
        this.appKey = appKey;
        this.sdkVersion = sdkVersion;
        this.request = adSourceBase;
        this.callback = task;
    }

    @Override
    public final void run() {
        AdUnit findAdUnit = this.cache.createAdUnit(this.context, this.placement, this.listener);
        if (findAdUnit != null) {
            this.cache.setupAdUnit(this.context, this.appKey, this.sdkVersion, this.request, findAdUnit, true, this.listener, this.callback);
        } else {
            TaskRunner.runTask(this.callback);
        }
    }
}
