// Stand-in for the ad-quality SDK's store shared by its ad units; the slice only passes it along.
package com.ironsource.adqualitysdk.sdk.util;

public class Storage {
}
