// Stand-in for the ad-quality SDK's task run when the check finds a network: it records the state and tells the listeners.
package com.ironsource.adqualitysdk.sdk.util;

final class NetworkAvailableTask extends Task {
    private final NetworkChangeTask change;

    NetworkAvailableTask(NetworkChangeTask change) {
        this.change = change;
    }

    @Override
    public void run() {
        NetworkChangeReceiver.accessSetConnected(change.receiver, true);
        change.receiver.notifyListeners();
    }
}
