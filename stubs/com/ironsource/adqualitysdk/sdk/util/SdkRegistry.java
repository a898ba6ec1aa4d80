// Stand-in for the ad-quality SDK's registry of shared helpers; only its static-field reader is used.
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;

final class SdkRegistry {
    private static final SdkRegistry INSTANCE = new SdkRegistry();
    private final FieldReader reflectionHelper = new FieldReader();

    static SdkRegistry getInstance() {
        return INSTANCE;
    }

    FieldReader getReflectionHelper() {
        return reflectionHelper;
    }

    static final class FieldReader {
        String getStaticFieldValue(Class owner, String name) throws Exception {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return (String) field.get(null);
        }
    }
}
