// Stand-in for the ad-quality SDK's media player info-listener wrapper: the event goes to the script callback, then
// to the listener the player had; it is handled when either handles it.
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class InfoListenerSource implements MediaPlayer.OnInfoListener {
    private final MediaPlayer.OnInfoListener origin;
    private final InfoListener callback;

    InfoListenerSource(MediaPlayer.OnInfoListener origin, InfoListener callback) {
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        boolean handled = callback.onInfo(this, mediaPlayer, what, extra);
        return origin != null ? origin.onInfo(mediaPlayer, what, extra) || handled : handled;
    }

    interface InfoListener {
        boolean onInfo(InfoListenerSource source, MediaPlayer mediaPlayer, int what, int extra);
    }
}
