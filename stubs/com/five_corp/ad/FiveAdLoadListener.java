// Stand-in for FiveAdLoadListener of the Five ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.five_corp.ad;

public interface FiveAdLoadListener {
}
