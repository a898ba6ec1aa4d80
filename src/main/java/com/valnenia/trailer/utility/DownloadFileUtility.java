/*
 * Hands file downloads to the system DownloadManager and provides two checks a caller uses first:
 * isDownloadableFile decides from the lowercased URI whether it fits a configured download
 * pattern, and getFileName derives the name under which downloadFile saves it. downloadFile
 * carries over the MIME type, user agent and WebView cookies for the URL, so the server sees the
 * same session as the page.
 */
package com.valnenia.trailer.utility;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.valnenia.trailer.R;
import com.valnenia.trailer.WebViewAppConfig;

public final class DownloadFileUtility {

    private DownloadFileUtility() {}

    /**
     * The file lands in the public Downloads folder under the given name. If the download service
     * is unavailable nothing is queued and no error is raised; otherwise the system performs the
     * transfer and shows a notification during and after it.
     */
    public static void downloadFile(Context context, String href, String filename, String mimeType, String userAgent) {
        Uri uri = Uri.parse(href);
        // specify notification visibility and destination
        final DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(filename);
        request.setDescription(context.getString(R.string.main_downloading));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        // keep the MIME type if known
        if (mimeType != null) {
            request.setMimeType(mimeType);
        }
        // add user agent to keep the same user agent string
        if (userAgent != null) {
            request.addRequestHeader("User-Agent", userAgent);
        }
        // add cookie to be logged-in in protected areas
        final String cookie = CookieManager.getInstance().getCookie(href);
        request.addRequestHeader("cookie", cookie);
        final DownloadManager manager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(request);
        }
    }

    public static boolean isDownloadableFile(String uri) {
        final String uriPath = uri.toLowerCase();
        for (String pattern : WebViewAppConfig.DOWNLOAD_FILE_TYPES) {
            // matches requires the whole lowercased URI to fit the pattern, not just part of it,
            // and the first pattern that fits ends the loop.
            if (uriPath.matches(pattern)) {
                return true;
            }
        }
        return false;
    }

    public static String getFileName(String uri) {
        int param_index = uri.indexOf("?");

        if (param_index > -1)
            uri = uri.substring(0, param_index);

        uri = uri.toLowerCase();

        int index = uri.lastIndexOf("/");
        // For example a/Files/Doc.PDF?v=2 loses its query, becomes a/files/doc.pdf and yields
        // doc.pdf; with no slash at all, the current time in milliseconds serves as the name.
        return index > -1 ? uri.substring(index + 1) : Long.toString(System.currentTimeMillis());
    }
}
