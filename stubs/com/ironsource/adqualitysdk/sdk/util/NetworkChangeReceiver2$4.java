// Stand-in for the ad-quality SDK's task run when a connection is found: it records the state and tells the listeners.
package com.ironsource.adqualitysdk.sdk.util;

final class NetworkChangeReceiver2$4 extends Task {
    private final NetworkChangeReceiver2 change;

    NetworkChangeReceiver2$4(NetworkChangeReceiver2 change) {
        this.change = change;
    }

    @Override
    public void run() {
        NetworkChangeReceiver.accessSetConnected(change.receiver, true);
        change.receiver.notifyListeners();
    }
}
