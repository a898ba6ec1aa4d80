// Stand-in for TJAdUnit of the Tapjoy ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.tapjoy;

public class TJAdUnit {
    public interface TJAdUnitWebViewListener {
    }

    public interface TJAdUnitVideoListener {
    }
}
