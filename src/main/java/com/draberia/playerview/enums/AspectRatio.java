package com.draberia.playerview.enums;

/**
 * The frame shapes of the klpv_aspectRatio attribute, by attribute value.
 */
public enum AspectRatio {
    ASPECT_1_1(1),
    ASPECT_4_3(2),
    ASPECT_16_9(3),
    ASPECT_MATCH(4);

    /**
     * Attribute values start at 1, so they differ from ordinal(). Keep them in step with the
     * klpv_aspectRatio attribute.
     */
    private final int value;

    AspectRatio(int value) {
        this.value = value;
    }

    /**
     * An attribute value that names no ratio gives ASPECT_16_9.
     */
    public static AspectRatio valueOf(int value) {
        for (AspectRatio aspectRatio : values()) {
            if (aspectRatio.value == value) return aspectRatio;
        }
        return ASPECT_16_9;
    }
}
