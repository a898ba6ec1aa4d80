// Stand-in for MyTargetVersion of the myTarget ad SDK, which this app does not ship: the ad-quality slice
// reads one static field of it by reflection, under a hidden name, so the stand-in has no field and that
// read fails as written.
package com.my.target.common;

public class MyTargetVersion {
}
