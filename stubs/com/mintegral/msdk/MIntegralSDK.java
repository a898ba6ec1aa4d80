// Stand-in for MIntegralSDK of the Mintegral ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.mintegral.msdk;

public class MIntegralSDK {
}
