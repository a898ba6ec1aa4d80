// Stand-in for the ad-quality manager's task that adds a loaded ad unit to its units.
package com.ironsource.adqualitysdk.sdk.util;

final class AddAdUnitTask extends Task {
    private final AdQualityManager manager;
    private final AdUnit adUnit;

    AddAdUnitTask(AdQualityManager manager, AdUnit adUnit, String name, String sourceName) {
        this.manager = manager;
        this.adUnit = adUnit;
    }

    @Override
    public void run() {
        manager.getAdUnitList().add(adUnit);
    }
}
