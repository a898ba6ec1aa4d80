package com.valnenia.trailer;

/**
 * Automatic generated class. Do not modify.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.valnenia.trailer";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static final boolean DEV_ENVIRONMENT = false;

    public static final boolean LOGS = DEBUG;
    public static final boolean TEST_ADS = DEBUG;

    public static final int VERSION_CODE = 4;
    public static final String VERSION_NAME = "smart-play-lite-apk-1.4";
}
