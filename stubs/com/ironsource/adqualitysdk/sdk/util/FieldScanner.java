// Stand-in for the ad-quality SDK's field lister: the fields declared by a class (and its superclasses when asked),
// kept when they carry one of the modifier bits (-1: any) and, when names are given, bear one of the names.
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

final class FieldScanner {
    static Field[] getFields(Class type, boolean withSuperclasses, int modifiers, List<String> names) {
        List<Field> fields = new ArrayList<>();
        for (Class current = type; current != null; current = withSuperclasses ? current.getSuperclass() : null) {
            for (Field field : current.getDeclaredFields()) {
                if ((modifiers == -1 || (field.getModifiers() & modifiers) != 0)
                        && (names == null || names.isEmpty() || names.contains(field.getName()))) {
                    fields.add(field);
                }
            }
        }
        return fields.toArray(new Field[0]);
    }
}
