// Stand-in for the ad-quality SDK's callback that receives a fetched script.
package com.ironsource.adqualitysdk.sdk.util;

interface ResultCallback {
    void onResult(String result);
}
