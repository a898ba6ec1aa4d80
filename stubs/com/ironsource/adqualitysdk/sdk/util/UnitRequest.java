// Stand-in for the ad-quality SDK's request that creates an ad unit: the unit's script id and the shared context.
package com.ironsource.adqualitysdk.sdk.util;

public class UnitRequest {
    private final String id;
    private final EvalContext settings;

    public UnitRequest(String id, EvalContext settings) {
        this.id = id;
        this.settings = settings;
    }

    public String getId() {
        return id;
    }

    public String getCampaign() {
        return null;
    }
}
