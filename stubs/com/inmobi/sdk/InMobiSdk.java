// Stand-in for InMobiSdk of the InMobi ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.inmobi.sdk;

public class InMobiSdk {
}
