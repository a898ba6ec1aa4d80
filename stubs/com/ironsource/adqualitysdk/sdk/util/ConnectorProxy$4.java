// Stand-in for the ad-quality SDK's task that tells the connector an ad unit of a network has loaded.
package com.ironsource.adqualitysdk.sdk.util;

final class ConnectorProxy$4 extends Task {
    private final ConnectorProxy proxy;
    private final String name;

    ConnectorProxy$4(ConnectorProxy proxy, String name, AdUnit unit, boolean cached) {
        this.proxy = proxy;
        this.name = name;
    }

    @Override
    public void run() {
        proxy.setStatus(name, ConnectorStatus.Kind.LOADED);
    }
}
