// Stand-in for the ad-quality SDK's listener of network connection changes.
package com.ironsource.adqualitysdk.sdk.util;

interface NetworkStateListener {
    void onNetworkStateChanged();
}
