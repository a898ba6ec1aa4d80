// Stand-in for the ad-quality SDK's task run when the check finds no network: it records the state and tells the listeners.
package com.ironsource.adqualitysdk.sdk.util;

final class NetworkUnavailableTask extends Task {
    private final NetworkChangeTask change;

    NetworkUnavailableTask(NetworkChangeTask change) {
        this.change = change;
    }

    @Override
    public void run() {
        NetworkChangeReceiver.accessSetConnected(change.receiver, false);
        change.receiver.notifyListeners();
    }
}
