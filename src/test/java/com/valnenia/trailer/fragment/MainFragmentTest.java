/*
 * Tests MainFragment, which hosts a web view inside a StatefulLayout. The home page loads at
 * start, and the layout moves from progress to content when the page finishes. A load error shows
 * the offline state until a later clean load. Pull-to-refresh layouts exist only when the global
 * config enables them, and pulling reloads the web view. Downloadable links and web view downloads
 * are sent to DownloadManager.
 */
package com.valnenia.trailer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnenia.trailer.R;
import com.valnenia.trailer.WebViewAppConfig;
import com.valnenia.trailer.view.PullToRefreshMode;
import com.valnenia.trailer.view.RoboWebView;

import org.alfonz.view.StatefulLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private FragmentActivity activity;
    private View root;
    private RoboWebView webView;
    private WebViewClient client;

    /**
     * PULL_TO_REFRESH is a static global, so it is put back to ENABLED for the tests that follow.
     */
    @After
    public void restoreConfig() {
        WebViewAppConfig.PULL_TO_REFRESH = PullToRefreshMode.ENABLED;
    }

    /**
     * The mode must be set before the fragment builds its view, because the layout is chosen at
     * that point.
     */
    private void start(PullToRefreshMode mode) {
        WebViewAppConfig.PULL_TO_REFRESH = mode;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainFragment fragment = new MainFragment();
        // commitNow makes the view exist synchronously so it can be read at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.requireView();
        webView = root.findViewById(R.id.main_webview);
        // The client is kept so that page events can be fired by hand.
        client = shadowOf(webView).getWebViewClient();
    }

    private StatefulLayout.State state() {
        return ((StatefulLayout) root).getState();
    }

    @Test
    public void homePageLoadsIntoContent() {
        start(PullToRefreshMode.DISABLED);
        assertEquals("http://127.0.0.1:8089/index.html", shadowOf(webView).getLastLoadedUrl());
        // Until a page event arrives, the layout stays in the progress state.
        assertEquals(StatefulLayout.State.PROGRESS, state());
        assertEquals(View.VISIBLE, root.findViewById(R.id.container_progress).getVisibility());

        client.onPageStarted(webView, "http://127.0.0.1:8089/index.html", null);
        client.onPageFinished(webView, "http://127.0.0.1:8089/index.html");
        assertEquals(StatefulLayout.State.CONTENT, state());
        assertEquals(View.VISIBLE, root.findViewById(R.id.container_content).getVisibility());
        assertFalse(root.findViewById(R.id.container_progress).isShown());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void loadErrorShowsOfflineUntilANewPageLoads() {
        start(PullToRefreshMode.DISABLED);
        client.onPageStarted(webView, "http://127.0.0.1:8089/index.html", null);
        // An error between start and finish marks the load as failed, and the finish then shows
        // the offline state.
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "refused", "http://127.0.0.1:8089/index.html");
        client.onPageFinished(webView, "http://127.0.0.1:8089/index.html");
        assertEquals(StatefulLayout.State.OFFLINE, state());
        assertEquals(View.VISIBLE, root.findViewById(R.id.container_offline).getVisibility());
        assertFalse(root.findViewById(R.id.container_content).isShown());

        // A new page start clears the error, so a clean finish returns to content.
        client.onPageStarted(webView, "http://127.0.0.1:8089/index.html", null);
        client.onPageFinished(webView, "http://127.0.0.1:8089/index.html");
        assertEquals(StatefulLayout.State.CONTENT, state());
    }

    @Test
    public void pullToRefreshOnlyWhenEnabledAndReloads() {
        start(PullToRefreshMode.DISABLED);
        // With pull-to-refresh disabled, neither swipeable container is in the layout.
        assertNull(root.findViewById(R.id.container_content_swipeable));
        assertNull(root.findViewById(R.id.container_offline_swipeable));

        // A second start builds a new activity, fragment and web view, so the reload count covers
        // only the two pulls below.
        start(PullToRefreshMode.ENABLED);
        pull(root.findViewById(R.id.container_content_swipeable));
        pull(root.findViewById(R.id.container_offline_swipeable));
        assertEquals(2, shadowOf(webView).getReloadInvocations());
    }

    private static void pull(SwipeRefreshLayout layout) {
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection; this depends on the library's field name.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        assertNotNull(listener);
        listener.onRefresh();
    }

    @SuppressWarnings("deprecation")
    @Test
    public void downloadableLinkIsEnqueuedUnderItsFileName() {
        start(PullToRefreshMode.ENABLED);
        // An ordinary page is not overridden and queues no download.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:8089/page.html"));
        assertEquals(0, downloads().getRequestCount());

        // The file name comes from the last path segment, with the query removed and lowercased:
        // "Trailer.MP4?token=1" becomes "trailer.mp4", saved under Download.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:8089/files/Trailer.MP4?token=1"));
        DownloadManager.Request request = downloads().getRequest(0);
        assertEquals("trailer.mp4", shadowOf(request).getTitle());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/Download/trailer.mp4"));
        assertEquals(Uri.parse("http://127.0.0.1:8089/files/Trailer.MP4?token=1"), shadowOf(request).getUri());
    }

    @Test
    public void webViewDownloadIsEnqueuedWithItsMimeType() {
        start(PullToRefreshMode.DISABLED);
        // The arguments are URL, user agent, content disposition, MIME type and content length.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://127.0.0.1:8089/get?id=7", "agent",
                "attachment", "application/pdf", 10);
        DownloadManager.Request request = downloads().getRequest(0);
        // The title comes from the path, so "get?id=7" becomes "get".
        assertEquals("get", shadowOf(request).getTitle());
        assertEquals("application/pdf", shadowOf(request).getMimeType());
    }

    /**
     * Robolectric's shadow of the system DownloadManager records each enqueued request.
     */
    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }
}
