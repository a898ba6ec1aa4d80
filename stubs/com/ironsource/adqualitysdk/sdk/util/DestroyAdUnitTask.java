// Stand-in for the ad-quality manager's task that destroys a removed ad unit.
package com.ironsource.adqualitysdk.sdk.util;

final class DestroyAdUnitTask extends Task {
    private final AdUnit adUnit;

    DestroyAdUnitTask(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public void run() {
        adUnit.destroy();
    }
}
