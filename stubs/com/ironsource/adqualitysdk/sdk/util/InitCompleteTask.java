// Stand-in for the ad-quality manager's task run when the first sources are loaded: it loads the network sources,
// reports the init result and runs the init callback.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

final class InitCompleteTask extends Task {
    private final AdQualityManager manager;
    private final Runnable callback;
    private final Context context;

    InitCompleteTask(AdQualityManager manager, Runnable callback, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        manager.loadNetworkSources(context);
        manager.notifyInitResult();
        if (callback != null) {
            callback.run();
        }
    }
}
