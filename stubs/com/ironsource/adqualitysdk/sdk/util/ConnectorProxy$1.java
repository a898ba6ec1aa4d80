// Stand-in for the ad-quality SDK's task that clears the connector when the manager is destroyed.
package com.ironsource.adqualitysdk.sdk.util;

final class ConnectorProxy$1 extends Task {
    private final ConnectorProxy proxy;

    ConnectorProxy$1(ConnectorProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void run() {
        proxy.clear();
    }
}
