package com.valnenia.trailer;

import com.valnenia.trailer.view.PullToRefreshMode;

/**
 * Static settings only. PULL_TO_REFRESH can change at run time, while the download patterns are
 * fixed.
 */
public final class WebViewAppConfig {
    // Set from the monetization settings when they arrive (MonetizationRequest).
    public static PullToRefreshMode PULL_TO_REFRESH = PullToRefreshMode.ENABLED;

    // Each pattern must match the whole lowercased URL (DownloadFileUtility.isDownloadableFile).
    public static final String[] DOWNLOAD_FILE_TYPES = {
            ".+\\.(apk|zip|rar|7z|pdf|doc|docx|xls|xlsx|ppt|pptx|txt|mp3|wav|ogg|mp4|mkv|avi|mov|jpg|jpeg|png|gif)(\\?.*)?"
    };

    /**
     * Not instantiable.
     */
    private WebViewAppConfig() {}
}
