// Stand-in for the ad-quality SDK's callback run once the remote configuration is initialized.
package com.ironsource.adqualitysdk.sdk.util;

interface InitCallback {
    void onInit();
}
