// Stand-in for the ad-quality SDK's view of a proxy as the holder of the value it was made for.
package com.ironsource.adqualitysdk.sdk.util;

interface ValueHolder {
    Object getValue();
}
