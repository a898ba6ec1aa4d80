// Stand-in for the ad-quality SDK's test of a value found by reflection.
package com.ironsource.adqualitysdk.sdk.util;

interface ClientMatcher {
    boolean matches(ClientHolder holder);
}
