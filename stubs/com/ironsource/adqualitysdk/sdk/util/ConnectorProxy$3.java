// Stand-in for the ad-quality SDK's task that passes an ad unit's event to the connector.
package com.ironsource.adqualitysdk.sdk.util;

final class ConnectorProxy$3 extends Task {
    private final ConnectorProxy proxy;
    private final String unitId;
    private final Event.Type type;

    ConnectorProxy$3(ConnectorProxy proxy, String unitId, Event.Type type) {
        this.proxy = proxy;
        this.unitId = unitId;
        this.type = type;
    }

    @Override
    public void run() {
        proxy.setEvent(unitId, type);
    }
}
