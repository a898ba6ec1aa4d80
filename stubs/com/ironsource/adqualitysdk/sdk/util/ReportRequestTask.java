// Stand-in for the ad-quality SDK's network request for a script. The stand-in sends nothing: it hands the
// callback the script stored under the key.
package com.ironsource.adqualitysdk.sdk.util;

final class ReportRequestTask extends Task {
    private final ReportManager manager;
    private final String key;
    private final ResultCallback callback;

    ReportRequestTask(ReportManager manager, String url, EventData data, String key, ResultCallback callback) {
        this.manager = manager;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(manager.storage.get(key));
    }
}
