// Stand-in for Reward of the myTarget ad SDK, which this app does not ship:
// the ad-quality slice names it and calls only the members below.
package com.my.target.ads;

public class Reward {
    public String type;
}
