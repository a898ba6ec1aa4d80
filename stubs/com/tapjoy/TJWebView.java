// Stand-in for TJWebView of the Tapjoy ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.tapjoy;

public class TJWebView {
}
