package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manager's ad-unit report, and proxies of platform interfaces. */
@RunWith(RobolectricTestRunner.class)
public class AdUnitsAndProxyTest {

    @Test
    public void adUnitsReportHoldsEveryUnit() throws Exception {
        AdQualityManager manager = new AdQualityManager(null, null, "key", null, null);
        manager.getSettings().put("UnitA", new JSONObject().put("v", "1"));
        manager.getSettings().put("UnitB", new JSONObject().put("v", "2"));

        JSONObject report = manager.getAdUnits();

        assertEquals(1, report.length());
        JSONObject units = report.getJSONObject(report.keys().next());
        assertEquals("1", units.getJSONObject("unita").getString("v"));
        assertEquals("2", units.getJSONObject("unitb").getString("v"));
    }

    @Test
    public void proxyOfPlatformInterfaceReachesHandler() {
        final List<String> calls = new ArrayList<>();
        Runnable proxy = (Runnable) ProxyFactory.createProxy(Runnable.class, "value",
                (self, method, args) -> calls.add(method.getName() + "/" + ((ValueHolder) self).getValue()));

        proxy.run();

        assertEquals("[run/value]", calls.toString());
        assertTrue(ProxyFactory.isProxy(proxy));
    }
}
