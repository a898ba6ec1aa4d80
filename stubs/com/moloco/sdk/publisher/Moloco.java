// Stand-in for Moloco of the Moloco ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.moloco.sdk.publisher;

public class Moloco {
}
