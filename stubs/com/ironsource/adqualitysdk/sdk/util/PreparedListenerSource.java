// Stand-in for the ad-quality SDK's media player prepared-listener wrapper: the event goes to the script callback,
// then to the listener the player had.
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class PreparedListenerSource implements MediaPlayer.OnPreparedListener {
    private final MediaPlayer.OnPreparedListener origin;
    private final PreparedListener callback;

    PreparedListenerSource(MediaPlayer.OnPreparedListener origin, PreparedListener callback) {
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        callback.onPrepared(this, mediaPlayer);
        if (origin != null) {
            origin.onPrepared(mediaPlayer);
        }
    }

    interface PreparedListener {
        void onPrepared(PreparedListenerSource source, MediaPlayer mediaPlayer);
    }
}
