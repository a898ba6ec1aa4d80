package com.draberia.playerview.enums;

/**
 * How the video fills the player: FIT keeps the whole frame, ZOOM fills the view. The values are
 * those of the klpv_resizeMode attribute.
 */
public enum ResizeMode {
    FIT(1),
    ZOOM(2);

    /**
     * Attribute values start at 1, so they differ from ordinal(). Keep them in step with
     * klpv_resizeMode.
     */
    private final int value;

    ResizeMode(int value) {
        this.value = value;
    }

    /**
     * An attribute value that names no mode gives FIT.
     */
    public static ResizeMode valueOf(int value) {
        for (ResizeMode mode : values()) {
            if (mode.value == value) return mode;
        }
        return FIT;
    }
}
