// Stand-in for the ad-quality manager's task run after the init delay: it drops the ad units that are disabled.
package com.ironsource.adqualitysdk.sdk.util;

final class RemoveDisabledAdUnitsTask extends Task {
    private final AdQualityManager manager;

    RemoveDisabledAdUnitsTask(AdQualityManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.removeDisabledAdUnits();
    }
}
