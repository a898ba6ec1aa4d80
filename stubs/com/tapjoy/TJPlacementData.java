// Stand-in for TJPlacementData of the Tapjoy ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.tapjoy;

public interface TJPlacementData {
    String getPlacementName();

    String getUrl();

    String getHttpResponse();
}
