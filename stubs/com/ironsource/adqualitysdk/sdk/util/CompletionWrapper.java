// Stand-in for the ad-quality SDK's wrapper that hands a script callback on to the callback it wraps.
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class CompletionWrapper implements CompletionListenerSource.CompletionListener {
    private final CompletionListenerSource.CompletionListener callback;

    CompletionWrapper(CompletionListenerSource.CompletionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCompletion(CompletionListenerSource source, MediaPlayer mediaPlayer) {
        callback.onCompletion(source, mediaPlayer);
    }
}
