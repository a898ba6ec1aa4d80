// Stand-in for the ad-quality SDK's hub of the host's listeners: it keeps the ad listener and the handler
// of requests for data.
package com.ironsource.adqualitysdk.sdk.util;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;

final class ListenerHub {
    private final TaskRunner runner;
    private final ConfigSource configSource;
    private ResponseHandler responseHandler;
    private ISAdQualityAdListener adListener;

    ListenerHub(TaskRunner runner, ConfigSource configSource) {
        this.runner = runner;
        this.configSource = configSource;
    }

    void setResponseHandler(ResponseHandler handler) {
        responseHandler = handler;
    }

    void setAdListener(ISAdQualityAdListener listener) {
        adListener = listener;
    }
}
