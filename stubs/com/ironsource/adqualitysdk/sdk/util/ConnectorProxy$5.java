// Stand-in for the ad-quality SDK's task that sets a connector's load status.
package com.ironsource.adqualitysdk.sdk.util;

final class ConnectorProxy$5 extends Task {
    private final ConnectorProxy proxy;
    private final String name;
    private final ConnectorStatus.Kind kind;

    ConnectorProxy$5(ConnectorProxy proxy, String name, ConnectorStatus.Kind kind) {
        this.proxy = proxy;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        proxy.setStatus(name, kind);
    }
}
