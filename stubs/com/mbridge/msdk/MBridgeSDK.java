// Stand-in for MBridgeSDK of the Mintegral ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.mbridge.msdk;

public class MBridgeSDK {
}
