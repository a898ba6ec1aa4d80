package com.draberia.playerview.enums;

/**
 * The playback speeds of the klpv_videoSpeed attribute, by attribute value.
 */
public enum VideoSpeed {
    SPEED_1X(1),
    SPEED_1_25X(2),
    SPEED_1_5OX(3),
    SPEED_1_75X(4),
    SPEED_2X(5);

    /**
     * Attribute values start at 1, so they differ from ordinal(). Keep them in step with
     * klpv_videoSpeed.
     */
    private final int value;

    VideoSpeed(int value) {
        this.value = value;
    }

    /**
     * An attribute value that names no speed gives SPEED_1X.
     */
    public static VideoSpeed valueOf(int value) {
        for (VideoSpeed speed : values()) {
            if (speed.value == value) return speed;
        }
        return SPEED_1X;
    }
}
