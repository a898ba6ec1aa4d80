// Stand-in for the ad-quality manager's task run after the init delay: it drops the ad units that are disabled.
package com.ironsource.adqualitysdk.sdk.util;

final class AdQualityManager$11 extends Task {
    private final AdQualityManager manager;

    AdQualityManager$11(AdQualityManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.removeDisabledAdUnits();
    }
}
