// Stand-in for AudioData of the myTarget ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.my.target.common.models;

public class AudioData {
}
