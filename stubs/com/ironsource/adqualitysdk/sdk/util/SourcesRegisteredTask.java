// Stand-in for the ad-quality manager's task run once every network source is registered: it runs the callback.
package com.ironsource.adqualitysdk.sdk.util;

final class SourcesRegisteredTask extends Task {
    private final Runnable callback;

    SourcesRegisteredTask(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.run();
        }
    }
}
