/*
 * Defines two AdSourceBase entries: the outer class targets UnityServices and builds a
 * UnityDescriptor, and the nested AdUnitProbe targets AdUnitActivity and builds a
 * UnityAdUnitDescriptor. Each class has its own static counter pair, kept in 0..127, which its
 * public methods advance and whose parity picks branches. The outer decodeString XORs each
 * character with a value that depends on its position and with a long key. The nested decodeString
 * slices a character table and then applies bit, rotation, reversal and shift steps. AdUnitProbe
 * bases its name and target class on whether AvailabilityChecker accepts a new outer probe.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;
import android.view.ViewConfiguration;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnitySdkProbe extends AdSourceBase {
    // Counters that drive the opaque branch conditions below.
    private static int flowCounter = 1;
    private static int flowRemainder;
    /**
     * XORed into every character by decodeString; only its low 16 bits survive the cast to char.
     */
    private static long xorKey = -1271976467987319840L;

    @Override
    public final String getName() {
        // An odd sum divides 16180 by View.resolveSize(1, 1), which is 1, and an even sum
        // subtracts View.resolveSize(0, 0), which is 0, from 8179. Starting from flowCounter 1,
        // the sum is 32, which is even, so the seed is 8179.
        int i = flowCounter + 31;
        flowRemainder = i % 128;
        return decodeString("",
                (i % 2 != 0 ? 28 : 56) != 56 ? 16180 / View.resolveSize(1, 1) : 8179 - View.resolveSize(0, 0)).intern();
    }

    /**
     * @return Provider's Unity Ads SDK class.
     */
    @Override
    public final Class getTargetClass() {
        // Both counter updates start from the same snapshot of flowRemainder, so the second one
        // overwrites the first.
        int current = flowRemainder;
        int i = current + 47;
        flowCounter = i % 128;
        int parity = i % 2;
        int j = current + 59;
        flowCounter = j % 128;
        // An odd sum returns the class here at once.
        if ((j % 2 == 0 ? 1 : 0) != 1) {
            return UnityServices.class;
        }
        try {
            ((UnitySdkProbe) null).baseHashCode();
            return UnityServices.class;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * @return A new Unity Ads Descriptor.
     */
    @Override
    public final Descriptor createDescriptor() {
        // getAltName is evaluated before the counter update, so the descriptor receives the
        // decoded alternate name and the counters move through both methods.
        Descriptor descriptor = new UnityDescriptor(getAltName());
        int i = flowCounter + 73;
        flowRemainder = i % 128;
        int parity = i % 2;
        return descriptor;
    }

    @Override
    public final String getAltName() {
        int i = flowRemainder + 107;
        flowCounter = i % 128;
        int parity = i % 2;
        // The seed is 58657 plus the double-tap timeout shifted right by 16. For any timeout below
        // 65536 ms the shift gives 0, so the seed is 58657.
        String name = decodeString("",
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 58657).intern();
        int j = flowCounter + 81;
        flowRemainder = j % 128;
        // An even sum skips this block and returns the name below.
        if ((j % 2 != 0 ? 1 : 0) != 0) {
            try {
                int unused = 7 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    // Decodes a string by XOR-ing each character with its index times the seed and the key.
    private static String decodeString(String encoded, int seed) {
        // encoded must not be null; a null stays a null array and the length read below fails.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // DecodeStateC keeps the seed and loop index in shared static fields, so the loop runs
        // under its lock to keep concurrent decodes from overwriting each other.
        synchronized (DecodeStateC.lock) {
            DecodeStateC.seed = seed;
            char[] out = new char[chars.length];
            DecodeStateC.index = 0;
            while (DecodeStateC.index < chars.length) {
                out[DecodeStateC.index] = (char) (int) (chars[DecodeStateC.index] ^ DecodeStateC.index * DecodeStateC.seed ^ xorKey);
                DecodeStateC.index++;
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Reports AdUnitActivity, using AvailabilityChecker's verdict on a new outer UnitySdkProbe.
     * When it returns, getName gives a decoded name only if the check fails, and null if it
     * passes. getTargetClass gives null if the check passes, and AdUnitActivity.class otherwise.
     */
    public static final class AdUnitProbe extends AdSourceBase {
        // Counters that drive the opaque branch conditions below.
        private static int flowRemainder;
        private static int flowCounter = 1;
        /**
         * Source that decodeString slices with System.arraycopy; start plus length from params
         * must fit inside it.
         */
        private static char[] charTable = {};

        @Override
        public final String getName() {
            // An even sum takes the first branch and an odd sum the else branch. In both, a failed
            // availability check returns the decoded name, and a passed one falls through to a
            // null result.
            int i = flowRemainder + 71;
            flowCounter = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                boolean available = isAvailable();
                try {
                    ((AdUnitProbe) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (!available) {
                    return decodeString("",
                            new int[]{}, false).intern();
                }
            } else if ((isAvailable() ? 1 : 0) != 1) {
                return decodeString("",
                        new int[]{}, false).intern();
            }
            // Reached only when isAvailable reported true; the counters advance before null is
            // returned.
            int j = flowRemainder + 123;
            int next = flowCounter = j % 128;
            int parity = j % 2;
            int k = next + 41;
            flowRemainder = k % 128;
            int parity2 = k % 2;
            return null;
        }

        /**
         * @return Provider's Unity Ads SDK AdUnit class.
         */
        @Override
        public final Class getTargetClass() {
            int i = flowCounter + 9;
            flowRemainder = i % 128;
            int parity = i % 2;
            int one = 1;
            // Odd parity takes this branch and even parity takes the else branch, which returns
            // null when isAvailable is true.
            if ((parity != 0 ? 1 : 0) != 0) {
                boolean available = isAvailable();
                int marker;
                try {
                    ((AdUnitProbe) null).baseHashCode();
                    // 48 marks a passed check and leads to a null return, while 76 falls through
                    // to the class return.
                    marker = available ? 48 : 76;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 48) {
                    return null;
                }
            } else if ((isAvailable() ? 0 : one) == 0) {
                return null;
            }
            int j = flowCounter + 41;
            flowRemainder = j % 128;
            int parity2 = j % 2;
            // Reached only when the availability check failed.
            return AdUnitActivity.class;
        }

        /**
         * @return A new Unity Ads AdUnit Descriptor.
         */
        @Override
        public final Descriptor createDescriptor() {
            // getAltName runs first, so its counter update lands before the one below.
            Descriptor descriptor = new UnityDescriptor.UnityAdUnitDescriptor(getAltName());
            int i = flowRemainder + 121;
            flowCounter = i % 128;
            int parity = i % 2;
            return descriptor;
        }

        @Override
        public final String getAltName() {
            int i = flowCounter + 85;
            flowRemainder = i % 128;
            // Both parities call decodeString with the same arguments, so the branch changes only
            // the counters, not the result.
            return ((i % 2 != 0 ? 80 : 11) != 11
                    ? decodeString("", new int[]{}, true)
                    : decodeString("", new int[]{}, true)).intern();
        }

        private static boolean isAvailable() {
            // Builds a new UnitySdkProbe on every call and returns the checker's answer unchanged.
            boolean available = AvailabilityChecker.check(new UnitySdkProbe());
            int i = flowCounter + 119;
            flowRemainder = i % 128;
            // An even sum returns straight away.
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                return available;
            }
            try {
                int length = ((Object[]) null).length;
                return available;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes a slice of the character table using bit flags, rotation, reversal and a shift.
        private static String decodeString(String flags, int[] params, boolean reverse) {
            try {
                byte[] bits = (byte[]) (flags != null ? flags.getBytes("") : flags);
                String result;
                synchronized (DecodeState.lock) {
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = charTable;
                    char[] out = new char[length];
                    System.arraycopy(table, start, out, 0, length);
                    // flags must have at least length bytes. Each char becomes twice the copied
                    // char, plus 1 where the flag is 1, minus the previously decoded char. For
                    // example, a copied 5 with flag 1 and previous 3 gives 10 + 1 - 3 = 8, which
                    // becomes the previous value for the next position.
                    if (bits != null) {
                        char[] decoded = new char[length];
                        DecodeState.cursor = 0;
                        char previous = '\0';
                        while (DecodeState.cursor < length) {
                            if (bits[DecodeState.cursor] == 1) {
                                decoded[DecodeState.cursor] = (char) ((out[DecodeState.cursor] << 1) + 1 - previous);
                            } else {
                                decoded[DecodeState.cursor] = (char) ((out[DecodeState.cursor] << 1) - previous);
                            }
                            previous = decoded[DecodeState.cursor];
                            DecodeState.cursor++;
                        }
                        out = decoded;
                    }
                    // Moves the first rotation characters to the end, and rotation must not exceed
                    // length. For length 5 and rotation 2, abcde becomes cdeab.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(out, 0, copy, 0, length);
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, out, rest, rotation);
                        System.arraycopy(copy, rotation, out, 0, rest);
                    }
                    // Reversal comes after rotation, and the order matters: the example above
                    // reverses to baedc.
                    if (reverse) {
                        char[] reversed = new char[length];
                        DecodeState.cursor = 0;
                        while (DecodeState.cursor < length) {
                            reversed[DecodeState.cursor] = out[length - DecodeState.cursor - 1];
                            DecodeState.cursor++;
                        }
                        out = reversed;
                    }
                    // Subtracts params[2], the same value as shift, from every character; a zero
                    // or negative shift leaves the characters unchanged.
                    if (shift > 0) {
                        DecodeState.cursor = 0;
                        while (DecodeState.cursor < length) {
                            out[DecodeState.cursor] = (char) (out[DecodeState.cursor] - params[2]);
                            DecodeState.cursor++;
                        }
                    }
                    result = new String(out);
                }
                return result;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * Rethrows any Throwable without wrapping it, by casting it to the inferred type variable.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Returns the superclass hashCode result.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns the superclass hashCode result.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
