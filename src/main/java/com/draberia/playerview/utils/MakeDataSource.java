package com.draberia.playerview.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.Map;

/**
 * Builds media sources that read local files and content, and http(s) with the given user agent
 * and headers sent on every request.
 */
public class MakeDataSource {

    private final DataSource.Factory mediaDataSourceFactory;

    /**
     * A null userAgent keeps ExoPlayer's default one; null headers send none.
     */
    public MakeDataSource(Context context, String userAgent, Map<String, String> headers) {
        // Cross-protocol redirects, such as http to https, are refused by default. Allowing them
        // lets streams behind such redirects play.
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        if (userAgent != null) httpDataSourceFactory.setUserAgent(userAgent);
        if (headers != null) httpDataSourceFactory.setDefaultRequestProperties(headers);
        // DefaultDataSource reads file, asset and content URIs itself and hands http(s) to the
        // factory above. The user agent and headers therefore go only with network requests.
        mediaDataSourceFactory = new DefaultDataSource.Factory(context, httpDataSourceFactory);
    }

    public DataSource.Factory getMediaDataSourceFactory() {
        return mediaDataSourceFactory;
    }

    /**
     * The file extension, when given, names the stream type instead of the URI (for example "m3u8"
     * for HLS). Without one the type comes from the URI.
     */
    public MediaSource buildMediaSource(Uri uri, String fileExtension) {
        MediaItem.Builder mediaItem = new MediaItem.Builder().setUri(uri);
        if (!TextUtils.isEmpty(fileExtension)) {
            // An extension that names no adaptive type, such as "mp4", gives a null MIME type. The
            // type is then left to the URI, as if no extension were given.
            mediaItem.setMimeType(Util.getAdaptiveMimeTypeForContentType(
                    Util.inferContentTypeForExtension(fileExtension)));
        }
        return new DefaultMediaSourceFactory(mediaDataSourceFactory).createMediaSource(mediaItem.build());
    }
}
