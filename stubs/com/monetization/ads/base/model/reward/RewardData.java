// Stand-in for RewardData of the Yandex ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
