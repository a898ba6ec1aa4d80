// Stand-in for AdUnitActivity of the Unity Ads ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.unity3d.services.ads.adunit;

public class AdUnitActivity {
}
