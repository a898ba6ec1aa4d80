// Stand-in for Chartboost of the Chartboost ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.chartboost.sdk;

public class Chartboost {
}
