// Stand-in for GDTAdSdk of the Tencent GDT ad SDK, which this app does not ship:
// the ad-quality slice names it only as a type.
package com.qq.e.comm.managers;

public class GDTAdSdk {
}
