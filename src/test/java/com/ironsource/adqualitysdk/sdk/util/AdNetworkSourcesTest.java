package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkSourcesTest {

    // A network SDK in the app is found by its source, which hands over that network's descriptor; the Unity
    // ad-unit source answers only while the Unity SDK is not found, so here it gives no class.
    @Test
    public void sourcesFindTheNetworkSdksInTheApp() {
        // AvailabilityChecker.check must return true here, so the AppLovin SDK has to be on the
        // test classpath.
        assertTrue(AvailabilityChecker.check(new AppLovinProbe()));
        assertTrue(new AppLovinProbe().getDescriptor() instanceof AppLovinDescriptor);
        assertTrue(new UnitySdkProbe().getDescriptor() instanceof UnityDescriptor);
        assertNull(new UnitySdkProbe.AdUnitProbe().getTargetClass());
    }
}
