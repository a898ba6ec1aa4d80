/*
 * Runs MonetizationRequest against a local HTTP server. A valid response reaches the listener, is
 * cached for getSavedMonetization, and applies refreshEnable to the global pull-to-refresh
 * setting. An error status, a non-JSON body or an empty body each report an error, and nothing is
 * cached. Each fetch swaps in the response the handler serves and points the request at the server
 * through a wrapped context.
 */
package com.valnenia.trailer.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.valnenia.trailer.WebViewAppConfig;
import com.valnenia.trailer.model.Monetization;
import com.valnenia.trailer.view.PullToRefreshMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MonetizationRequestTest {
    private HttpServer server;
    private int status;
    private String body;
    /**
     * Listener outcomes in order: a Monetization object, or the string "error".
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which fetch reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/monetization.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body; any other length is sent as a
            // fixed length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void settingsAreFetchedCachedAndReadBack() throws Exception {
        // Starting from ENABLED means the later DISABLED can only come from refreshEnable false.
        WebViewAppConfig.PULL_TO_REFRESH = PullToRefreshMode.ENABLED;
        fetch(200, "{\"adsType\": \"PERIODIC\", \"adsAvailable\": [\"UNITY\", \"WEB_VIEW\"], \"delaySeconds\": 30,\n"
                + "\"unity\": {\"interstitialId\": \"Interstitial_Android\"}, \"refreshEnable\": false}");

        Monetization received = (Monetization) results.get(0);
        assertEquals("PERIODIC", received.getAdsType());
        assertEquals(PullToRefreshMode.DISABLED, WebViewAppConfig.PULL_TO_REFRESH);
        Monetization saved = MonetizationRequest.getSavedMonetization(RuntimeEnvironment.getApplication());
        // The list, the number and the nested unity object all survive the round trip through the
        // cache.
        assertEquals(List.of("UNITY", "WEB_VIEW"), saved.getAdsAvailable());
        assertEquals(30, saved.getDelaySeconds());
        assertEquals("Interstitial_Android", saved.getUnity().getInterstitialId());
    }

    @Test
    public void badStatusOrBodyEndsInAnErrorAndCachesNothing() throws Exception {
        // The three failures are a 500 status, a body that is not JSON, and an empty body.
        fetch(500, "{\"adsType\": \"UNITY\"}");
        fetch(200, "not settings");
        fetch(200, "");
        assertEquals(List.of("error", "error", "error"), results);
        // None of the failures cached anything.
        assertNull(MonetizationRequest.getSavedMonetization(RuntimeEnvironment.getApplication()));
    }

    /** Runs the request against the test server (its URL given in place of R.string.monetization_url). */
    private void fetch(int status, String body) throws Exception {
        // The server handler reads these fields on its own thread when the request arrives.
        this.status = status;
        this.body = body;
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/monetization.json";
        Application application = RuntimeEnvironment.getApplication();
        // The wrapped Resources return the server URL for every string id.
        Context context = new ContextWrapper(application) {
            @Override
            public Resources getResources() {
                Resources resources = super.getResources();
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return url;
                    }
                };
            }
        };
        MonetizationRequest request = new MonetizationRequest(context, new MonetizationRequest.SettingsListener() {
            @Override
            public void onMonetizationReceived(Monetization monetization) {
                results.add(monetization);
            }

            @Override
            public void onMonetizationError() {
                results.add("error");
            }
        });
        // get waits up to 10 seconds for the background work, then idling the main looper runs
        // whatever results were posted there.
        request.execute();
        request.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
