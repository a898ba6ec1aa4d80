/*
 * Builds an ad unit from a stored script and, when one is produced, hands it to the manager for
 * setup with its identifiers; otherwise it runs the follow-up task itself.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

final class StoredScriptTask extends Task {
    private AdQualityManager manager;
    private Context context;
    private String script;
    private Descriptor descriptor;
    private String id;
    private String name;
    private AdSourceBase source;
    private Task task;

    StoredScriptTask(AdQualityManager manager, Context context, String script, Descriptor descriptor, String id, String name, AdSourceBase source, Task task) {
        this.manager = manager;
        this.context = context;
        this.script = script;
        this.descriptor = descriptor;
        this.id = id;
        this.name = name;
        this.source = source;
        this.task = task;
    }

    @Override
    public final void run() {
        AdUnit findAdUnit = this.manager.createAdUnit(this.context, this.script, this.descriptor);
        if (findAdUnit != null) {
            // The follow-up task is passed on here instead of run, so whether and when it runs is
            // up to setupAdUnit.
            this.manager.setupAdUnit(this.context, this.id, this.name, this.source, findAdUnit, true, this.descriptor, this.task);
        } else {
            // No ad unit was built, but the follow-up task still runs.
            TaskRunner.runTask(this.task);
        }
    }
}
