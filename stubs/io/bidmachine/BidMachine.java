// Stand-in for BidMachine of the BidMachine ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package io.bidmachine;

public class BidMachine {
}
