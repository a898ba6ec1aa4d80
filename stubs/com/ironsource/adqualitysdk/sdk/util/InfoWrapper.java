// Stand-in for the ad-quality SDK's wrapper that hands a script callback on to the callback it wraps.
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class InfoWrapper implements MediaPlayerErrorSource.InfoListener {
    private final MediaPlayerErrorSource.InfoListener callback;

    InfoWrapper(MediaPlayerErrorSource.InfoListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onError(MediaPlayerErrorSource source, MediaPlayer mediaPlayer, int what, int extra) {
        return callback.onError(source, mediaPlayer, what, extra);
    }
}
