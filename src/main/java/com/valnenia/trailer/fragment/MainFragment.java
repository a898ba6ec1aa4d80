/*
 * Builds one of two layouts, chosen by WebViewAppConfig.PULL_TO_REFRESH, then sets up the web view
 * the same way in both cases and loads R.string.main_home_url. MainWebViewClient drives the
 * StatefulLayout through a shared failed flag. Each page start clears the flag and shows PROGRESS,
 * an error sets the flag and shows OFFLINE, and the finish chooses OFFLINE or CONTENT from the
 * flag. Downloads from both the download listener and intercepted links go through download().
 * Below Android 10 it asks PermissionManager for storage permission, and the grant comes back
 * through onRequestPermissionsResult.
 */
package com.valnenia.trailer.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnenia.trailer.R;
import com.valnenia.trailer.WebViewAppConfig;
import com.valnenia.trailer.databinding.FragmentMainBinding;
import com.valnenia.trailer.databinding.FragmentMainSwipeableBinding;
import com.valnenia.trailer.utility.DownloadFileUtility;
import com.valnenia.trailer.utility.PermissionRationaleHandler;
import com.valnenia.trailer.view.PullToRefreshMode;
import com.valnenia.trailer.view.RoboWebView;

import org.alfonz.utility.PermissionManager;
import org.alfonz.view.StatefulLayout;

/**
 * The main web screen: a web view on the home URL inside a StatefulLayout that shows progress while a page
 * loads, the page once loaded and the offline placeholder when it fails. With pull to refresh on, pulling
 * the page or the offline placeholder reloads. Downloadable URLs go to the system DownloadManager.
 */
public class MainFragment extends Fragment {
    /**
     * Request code handed to PermissionManager with the storage request; every permission result
     * is passed back to the manager without checking it.
     */
    private static final int REQUEST_STORAGE_DOWNLOAD = 1;

    /**
     * Created as a field initializer, so it exists before any permission result can be forwarded
     * to it.
     */
    private final PermissionManager permissionManager = new PermissionManager(this, new PermissionRationaleHandler());
    private StatefulLayout statefulLayout;
    private RoboWebView webView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both branches assign statefulLayout and webView, and the rest of the method relies on
        // both being set.
        if (WebViewAppConfig.PULL_TO_REFRESH == PullToRefreshMode.ENABLED) {
            FragmentMainSwipeableBinding binding = FragmentMainSwipeableBinding.inflate(inflater, container, false);
            statefulLayout = binding.mainStatefulLayout;
            webView = binding.mainWebview;
            // The swipe starts only when the page itself is scrolled to its top.
            binding.containerContentSwipeable.setOnChildScrollUpCallback((parent, child) -> webView.canScrollVertically(-1));
            setupPullToRefresh(binding.containerContentSwipeable);
            // The offline placeholder inside the StatefulLayout has its own SwipeRefreshLayout, so
            // a pull on the error screen also reloads the page that failed.
            setupPullToRefresh(statefulLayout.findViewById(R.id.container_offline_swipeable));
        } else {
            FragmentMainBinding binding = FragmentMainBinding.inflate(inflater, container, false);
            statefulLayout = binding.mainStatefulLayout;
            webView = binding.mainWebview;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MainWebViewClient());
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                download(url, mimeType, userAgent));
        webView.loadUrl(getString(R.string.main_home_url));
        // The StatefulLayout is the root of both layouts, so it is returned as the fragment's
        // view.
        return statefulLayout;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so that PermissionManager can match the result to its pending request and its
        // download Runnable.
        permissionManager.onPermissionsResult(requestCode, grantResults);
    }

    private void setupPullToRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once, because load progress is shown by the
            // StatefulLayout's PROGRESS state set in onPageStarted.
            swipeRefreshLayout.setRefreshing(false);
            webView.reload();
        });
    }

    private void download(String url, String mimeType, String userAgent) {
        // The file name comes from the URL alone; the listener's contentDisposition and
        // contentLength are not passed on.
        Runnable download = () -> DownloadFileUtility.downloadFile(requireContext(), url,
                DownloadFileUtility.getFileName(url), mimeType, userAgent);
        // From Android 10 the public Downloads folder needs no storage permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionManager.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE_DOWNLOAD, download);
        } else {
            download.run();
        }
    }

    private class MainWebViewClient extends WebViewClient {
        /**
         * Records whether the current page load hit an error; onPageStarted resets it for every
         * new load.
         */
        private boolean failed;

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (DownloadFileUtility.isDownloadableFile(url)) {
                // An intercepted link has no known MIME type, so null is passed, and the user
                // agent is taken from the web view's own settings.
                download(url, null, view.getSettings().getUserAgentString());
                // Returning true keeps the web view from navigating to the file; returning false
                // lets it load the URL itself.
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            failed = false;
            statefulLayout.setState(StatefulLayout.State.PROGRESS);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Example: a failed load runs onPageStarted (failed=false, PROGRESS), then
            // onReceivedError (failed=true, OFFLINE), then onPageFinished, which keeps OFFLINE
            // because failed is still true.
            statefulLayout.setState(failed ? StatefulLayout.State.OFFLINE : StatefulLayout.State.CONTENT);
        }

        // Also reached on newer systems: the default onReceivedError(WebView, WebResourceRequest, WebResourceError)
        // calls this one for main-frame errors only.
        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            failed = true;
            statefulLayout.setState(StatefulLayout.State.OFFLINE);
        }
    }
}
