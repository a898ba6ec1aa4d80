// Stand-in for the ad-quality SDK's reflective method lookup: a public or declared method of the class (or its
// superclasses) with the name, whose parameters take the arguments; null when there is none.
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Method;
import java.util.List;

final class MethodLookup {
    static Method findMethod(Object instance, String name, List<Object> args) {
        return findMethod(instance.getClass(), name, args);
    }

    static Method findMethod(Class type, String name, List<Object> args) {
        for (Class current = type; current != null; current = current.getSuperclass()) {
            for (Method method : current.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    static Class loadClass(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, MethodLookup.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean accepts(Class[] parameters, List<Object> args) {
        if (parameters.length != args.size()) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            Object arg = args.get(i);
            if (arg != null && !parameters[i].isPrimitive() && !parameters[i].isInstance(arg)) {
                return false;
            }
        }
        return true;
    }
}
