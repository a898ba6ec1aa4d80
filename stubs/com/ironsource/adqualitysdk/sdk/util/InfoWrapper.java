// Stand-in for the ad-quality SDK's wrapper that hands a script callback on to the callback it wraps.
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;

final class InfoWrapper implements InfoListenerSource.InfoListener {
    private final InfoListenerSource.InfoListener callback;

    InfoWrapper(InfoListenerSource.InfoListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInfo(InfoListenerSource source, MediaPlayer mediaPlayer, int what, int extra) {
        return callback.onInfo(source, mediaPlayer, what, extra);
    }
}
