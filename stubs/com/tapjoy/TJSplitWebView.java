// Stand-in for TJSplitWebView of the Tapjoy ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.tapjoy;

public interface TJSplitWebView {
    String getLastUrl();
}
