// Stand-in for MaioAds of the maio ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package jp.maio.sdk.android;

public class MaioAds {
}
