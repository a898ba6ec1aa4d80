// Stand-in for the ad-quality SDK's wrapper that hands a script callback on to the callback it wraps.
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class PreparedWrapper implements PreparedListenerSource.PreparedListener {
    private final PreparedListenerSource.PreparedListener callback;

    PreparedWrapper(PreparedListenerSource.PreparedListener callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(PreparedListenerSource source, MediaPlayer mediaPlayer) {
        callback.onPrepared(source, mediaPlayer);
    }
}
