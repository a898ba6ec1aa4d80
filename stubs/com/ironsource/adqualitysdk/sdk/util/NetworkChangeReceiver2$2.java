// Stand-in for the ad-quality SDK's task run when the connection is lost: it records the state and tells the listeners.
package com.ironsource.adqualitysdk.sdk.util;

final class NetworkChangeReceiver2$2 extends Task {
    private final NetworkChangeReceiver2 change;

    NetworkChangeReceiver2$2(NetworkChangeReceiver2 change) {
        this.change = change;
    }

    @Override
    public void run() {
        NetworkChangeReceiver.accessSetConnected(change.receiver, false);
        change.receiver.notifyListeners();
    }
}
