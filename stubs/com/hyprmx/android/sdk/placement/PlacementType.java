// Stand-in for PlacementType of the HyprMX ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.hyprmx.android.sdk.placement;

public class PlacementType {
}
