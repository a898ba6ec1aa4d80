// Stand-in for the ad-quality SDK's field search: its scanner returns the first field of an object whose
// value the matcher accepts.
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;
import java.util.List;

final class FieldSearch {
    private static final FieldSearch INSTANCE = new FieldSearch();
    private final Scanner scanner = new Scanner();

    static FieldSearch getInstance() {
        return INSTANCE;
    }

    Scanner getScanner() {
        return scanner;
    }

    // Would load the classes the scanner needs; the stand-in needs none.
    void ensureLoaded() {
    }

    static final class Scanner {
        <T> ClientHolder<T> scan(Object instance, ClientMatcher matcher, FieldProvider provider, List<String> names, int modifiers) {
            for (Field field : provider.getFields(instance)) {
                field.setAccessible(true);
                ClientHolder<T> holder = new ReflectiveValue<T>(field, instance, null);
                if (matcher.matches(holder)) {
                    return holder;
                }
            }
            return null;
        }
    }
}
