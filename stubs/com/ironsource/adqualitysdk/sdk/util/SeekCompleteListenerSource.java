// Stand-in for the ad-quality SDK's media player seek-listener wrapper: the event goes to the script callback, then
// to the listener the player had.
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class SeekCompleteListenerSource implements MediaPlayer.OnSeekCompleteListener {
    private final MediaPlayer.OnSeekCompleteListener origin;
    private final SeekCompleteListener callback;

    SeekCompleteListenerSource(MediaPlayer.OnSeekCompleteListener origin, SeekCompleteListener callback) {
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        callback.onSeekComplete(this, mediaPlayer);
        if (origin != null) {
            origin.onSeekComplete(mediaPlayer);
        }
    }

    interface SeekCompleteListener {
        void onSeekComplete(SeekCompleteListenerSource source, MediaPlayer mediaPlayer);
    }
}
