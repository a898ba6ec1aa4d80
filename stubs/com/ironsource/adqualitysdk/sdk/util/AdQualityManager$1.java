// Stand-in for the ad-quality manager's task run once every network source is registered: it runs the callback.
package com.ironsource.adqualitysdk.sdk.util;

final class AdQualityManager$1 extends Task {
    private final Runnable callback;

    AdQualityManager$1(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.run();
        }
    }
}
