// Stand-in for the ad-quality SDK's media player completion-listener wrapper: the event goes to the script callback,
// then to the listener the player had.
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class CompletionListenerSource implements MediaPlayer.OnCompletionListener {
    private final MediaPlayer.OnCompletionListener origin;
    private final CompletionListener callback;

    CompletionListenerSource(MediaPlayer.OnCompletionListener origin, CompletionListener callback) {
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        callback.onCompletion(this, mediaPlayer);
        if (origin != null) {
            origin.onCompletion(mediaPlayer);
        }
    }

    interface CompletionListener {
        void onCompletion(CompletionListenerSource source, MediaPlayer mediaPlayer);
    }
}
