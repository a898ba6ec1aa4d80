package com.draberia.playerview.utils;

import android.view.View;

/**
 * Receives the clicks that PlayerClick lets through.
 */
public interface PlayerClickListener {

    /**
     * Called from PlayerClick.onClick, so at most once per MIN_CLICK_INTERVAL.
     */
    void onSingleClick(View view);
}
