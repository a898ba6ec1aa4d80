/*
 * Builds each subject directly, with no SDK start-up: a manager given nulls for everything but the
 * key, a session state created under a shadowed Process, and a proxy around a lambda handler.
 * Results are read only through public getters. The report's single outer key is therefore taken
 * from its key iterator rather than named.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/** The manager's ad-unit report, the session state's extras, and proxies of platform interfaces. */
@RunWith(RobolectricTestRunner.class)
public class AdUnitsAndProxyTest {

    @Test
    public void adUnitsReportHoldsEveryUnit() throws Exception {
        // Only the key is given, and the other four constructor arguments are null.
        AdQualityManager manager = new AdQualityManager(null, null, "key", null, null);
        manager.getUnitJsons().put("UnitA", new JSONObject().put("v", "1"));
        manager.getUnitJsons().put("UnitB", new JSONObject().put("v", "2"));

        JSONObject report = manager.getAdUnits();

        // The report has exactly one entry, whatever its key is, and that entry maps unit names to
        // their JSON.
        assertEquals(1, report.length());
        JSONObject units = report.getJSONObject(report.keys().next());
        // Unit names come back in lower case: "UnitA" is found under "unita".
        assertEquals("1", units.getJSONObject("unita").getString("v"));
        assertEquals("2", units.getJSONObject("unitb").getString("v"));
    }

    /** A process that has used some CPU time, as a running app has; the session state's constructor reads it. */
    @Implements(Process.class)
    public static class BusyProcess extends ShadowProcess {
        @Implementation
        protected static long getElapsedCpuTime() {
            // Replaces the platform value in every test that lists this shadow in its @Config.
            return 1L;
        }
    }

    @Test
    @Config(shadows = BusyProcess.class)
    public void sessionExtrasSurviveBeingSetFromTheirOwnMap() {
        SdkSessionState state = new SdkSessionState();
        state.putExtra("a", "1");
        Map<String, String> extras = state.getExtras();
        extras.put("b", "2");
        // The same map instance returned by getExtras is passed back in. Both entries must
        // survive: "a" from putExtra and "b" added through the map.
        state.setExtras(extras);
        assertEquals("1", state.getExtras().get("a"));
        assertEquals("2", state.getExtras().get("b"));
        state.setExtras(Collections.singletonMap("c", "3"));
        // A different map replaces the extras entirely, so "a" and "b" are gone.
        assertEquals(Collections.singletonMap("c", "3"), state.getExtras());
    }

    @Test
    public void proxyOfPlatformInterfaceReachesHandler() {
        final List<String> calls = new ArrayList<>();
        // The handler receives the proxy itself as self, and the cast to ValueHolder reads the
        // "value" given to createProxy.
        Runnable proxy = (Runnable) ProxyFactory.createProxy(Runnable.class, "value",
                (self, method, args) -> calls.add(method.getName() + "/" + ((ValueHolder) self).getValue()));

        proxy.run();

        // Exactly one call is recorded: method run with value "value".
        assertEquals("[run/value]", calls.toString());
        assertTrue(ProxyFactory.isProxy(proxy));
    }
}
