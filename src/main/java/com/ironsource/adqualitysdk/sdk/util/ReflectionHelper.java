/*
 * Reaches a class and its methods by reflection, with every class and method name produced by
 * decode from an integer argument. findClass loads the class through MethodLookup.loadClass, and
 * getInstance finds a method on it by name and argument list, then invokes it statically with a
 * Context. registerReceiver and unregisterReceiver find a method on a caller-supplied object and
 * invoke it with a BroadcastReceiver, plus an IntentFilter when registering.
 * IllegalAccessException and InvocationTargetException are caught: getInstance then yields null
 * and the void methods return quietly. Static cursor and index counters are stepped modulo 128 on
 * each call, and their parity picks a branch in some methods.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionHelper {

    /**
     * XORed into every character by decode; only its low 16 bits survive the cast to char.
     */
    private static long seed = -3927734697160398019L;
    private static int cursor = 1;
    private static int index = 0;

    /**
     * Invokes a static method of the looked-up class with the given context
     *
     * @return the invocation result, or {@code null} if the call failed
     */
    public static Object getInstance(android.content.Context context) {
        // Starting from index 0, cursor becomes 49, which is odd, so the call after this if block
        // is the one taken.
        cursor = (((index + 49)) % 128);
        try {
            if ((cursor % 2 == 0 ? 25 : 66) != 66) {
                Method method = MethodLookup.findMethod(findClass(),
                        decode("",
                                25488 / TextUtils.getOffsetBefore("", 1)).intern(),
                        Arrays.asList(new Object[]{context}));
                Object[] args = new Object[1];
                args[1] = context;
                return method.invoke(null, args);
            }
            // The method is matched by decoded name and by argument list, then invoked with a null
            // receiver, so it has to be static; findClass runs again on every call.
            return MethodLookup.findMethod(findClass(),
                    decode("",
                            TextUtils.getOffsetBefore("", 0) + 5701).intern(),
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            index = (((cursor + 55)) % 128);
            if (index % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }
    }

    /**
     * Reflectively invokes a method on the given instance with the receiver and filter
     */
    public static void registerReceiver(Object instance, android.content.BroadcastReceiver receiver, android.content.IntentFilter filter) {
        cursor = (((index + 69)) % 128);
        try {
            // The name comes from decode with 22229 minus the long-press timeout shifted right by
            // 16; receiver and filter are matched against the parameter list and passed
            // positionally to invoke.
            MethodLookup.findMethod(instance, decode("", 22229 - (android.view.ViewConfiguration.getLongPressTimeout() >> 16)).intern(), Arrays.asList(new Object[]{receiver, filter})).invoke(instance, receiver, filter);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return;
        }
        // Reached only after a successful invoke, because the catch returns first.
        index = (((cursor + 51)) % 128);
    }

    /**
     * Reflectively invokes a method on the given instance with the receiver
     */
    public static void unregisterReceiver(Object instance, android.content.BroadcastReceiver receiver) {
        cursor = (((index + 115)) % 128);
        try {
            // Starting from index 0, cursor becomes 115, which is odd, so this first branch runs.
            if ((cursor) % (2) != 0) {
                long globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
                // The multiplier is 32868 adjusted by the sign of the global-action timeout:
                // 32867, 32868 or 32869 for a negative, zero or positive value.
                MethodLookup.findMethod(instance, decode("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 32868).intern(), Arrays.asList(new Object[]{receiver})).invoke(instance, receiver);
            } else {
                long globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
                String name = decode("", 32868 % (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1)).intern();
                Object[] args = new Object[0];
                args[1] = receiver;
                MethodLookup.findMethod(instance, name, Arrays.asList(args)).invoke(instance, receiver);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
        }

    }

    /**
     * Loads the target class by its decoded name
     *
     * @return a {@code Class} object
     */
    public static Class findClass() {
        index = (((cursor + 27)) % 128);
        // Each call decodes the class name again before asking MethodLookup to load it.
        final Class returned = MethodLookup.loadClass(decode("", 24113 - (android.view.KeyEvent.getMaxKeyCode() >> 16)).intern(), false);
        index = (((cursor + 53)) % 128);
        return returned;
    }

    private static String decode(String encoded, int multiplier) {
        final char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        final String result;
        // decode keeps its loop counter and multiplier in shared XorCipher fields, so the lock
        // covers the whole loop.
        synchronized (XorCipher.lock) {
            XorCipher.multiplier = multiplier;
            final char[] buffer = new char[source.length];

            XorCipher.index = 0;
            while ((XorCipher.index < source.length)) {
                // Character i is XORed with i * multiplier and with seed; with multiplier 5701,
                // the character at i = 2 is XORed with 11402. XOR undoes itself, so running decode
                // again with the same multiplier restores the input.
                buffer[XorCipher.index] = (char) (source[XorCipher.index] ^ (XorCipher.index * XorCipher.multiplier) ^ seed);
                XorCipher.index = XorCipher.index + 1;
            }
            result = new String(buffer);
        }
        return result;
    }
}
