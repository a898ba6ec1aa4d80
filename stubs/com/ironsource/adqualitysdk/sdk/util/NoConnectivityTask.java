// Stand-in for the ad-quality SDK's task run when the broadcast says there is no connectivity: it records the state and tells the listeners.
package com.ironsource.adqualitysdk.sdk.util;

final class NoConnectivityTask extends Task {
    private final NetworkChangeTask change;

    NoConnectivityTask(NetworkChangeTask change) {
        this.change = change;
    }

    @Override
    public void run() {
        NetworkChangeReceiver.accessSetConnected(change.receiver, false);
        change.receiver.notifyListeners();
    }
}
