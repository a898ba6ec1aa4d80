/*
 * Chooses MainFragment's layout: ENABLED picks the swipeable one.
 */
package com.valnenia.trailer.view;

public enum PullToRefreshMode {
    ENABLED, DISABLED
}
