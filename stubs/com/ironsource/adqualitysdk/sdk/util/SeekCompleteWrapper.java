// Stand-in for the ad-quality SDK's wrapper that hands a script callback on to the callback it wraps.
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class SeekCompleteWrapper implements SeekCompleteListenerSource.SeekCompleteListener {
    private final SeekCompleteListenerSource.SeekCompleteListener callback;

    SeekCompleteWrapper(SeekCompleteListenerSource.SeekCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSeekComplete(SeekCompleteListenerSource source, MediaPlayer mediaPlayer) {
        callback.onSeekComplete(source, mediaPlayer);
    }
}
