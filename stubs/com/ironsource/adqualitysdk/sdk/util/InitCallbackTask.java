// Stand-in for the ad-quality manager's task that runs the init callback when the manager was already initialised.
package com.ironsource.adqualitysdk.sdk.util;

final class InitCallbackTask extends Task {
    private final Runnable callback;

    InitCallbackTask(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.run();
        }
    }
}
