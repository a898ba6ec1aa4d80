// Stand-in for FiveAdConfig of the Five ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
