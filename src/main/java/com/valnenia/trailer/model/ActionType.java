package com.valnenia.trailer.model;

/**
 * What the players dialog is asked to do; the "action_type" value names a constant.
 */
public enum ActionType {
    /**
     * Constant names must match the "action_type" values exactly, so renaming one breaks that
     * mapping.
     */
    PLAY,
    DOWNLOAD,
    CAST,
    CAST_CHANNEL
}
