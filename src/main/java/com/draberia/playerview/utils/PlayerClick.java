package com.draberia.playerview.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on single clicks only: a click within MIN_CLICK_INTERVAL of the
 * last one passed on is dropped, so a double tap acts once.
 */
public class PlayerClick implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private final PlayerClickListener listener;
    /**
     * Starts one interval back so that the first click passes even within 500 ms after boot.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    public PlayerClick(PlayerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Only clicks that are passed on move lastClickTime. Taps every 300 ms therefore pass at
        // 0, 600 and 1200.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return;
        lastClickTime = now;
        listener.onSingleClick(view);
    }
}
