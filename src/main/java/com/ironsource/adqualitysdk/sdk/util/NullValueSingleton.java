/*
 * Represents the null literal in an expression tree through a single shared instance created in
 * the static initializer. resolve wraps null in a new ExpressionValue on each call, and toString
 * decodes its label with decryptString. decryptString first passes the input through
 * Permuter.permute with the seed, then XORs each character after the first four with one of those
 * four and with a position-scaled seed.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;

public final class NullValueSingleton extends ExpressionNode {
    private static long seed;
    private static int cursorIndex = 1;
    private static final NullValueSingleton INSTANCE;
    private static int lastCursor;

    static {
        // initSeed runs before INSTANCE is built, so seed is set before anything in this class can
        // decode.
        initSeed();
        INSTANCE = new NullValueSingleton();
        {
            int step = cursorIndex + 53;
            lastCursor = step % 128;
        }
    }

    /**
     * Always returns the one INSTANCE; the constructor is private, so no other instance is created
     * here.
     */
    public static synchronized NullValueSingleton getInstance() {
        int step = lastCursor + 101;
        int current = cursorIndex = step % 128;
        NullValueSingleton result = INSTANCE;
        step = current + 15;
        lastCursor = step % 128;
        return result;
    }

    private NullValueSingleton() {
    }

    @Override
    public final ExpressionValue resolve(EvalContext context, CallContext callContext) {
        // Each call returns a new ExpressionValue holding null.
        ExpressionValue r1 = new ExpressionValue(null);
        int step = lastCursor + 97;
        cursorIndex = step % 128;
        if (step % 2 == 0) {
            ((NullValueSingleton) null).superHashCode();
        }
        return r1;
    }

    @Override
    public final String toString() {
        int step = cursorIndex + 9;
        lastCursor = step % 128;
        String toStringResult = step % 2 == 0 ? decryptString("", -1 - ImageFormat.getBitsPerPixel(0)) : decryptString("", -1 >>> ImageFormat.getBitsPerPixel(0));
        toStringResult = toStringResult.intern();
        return toStringResult;
    }

    // Decodes a label whose first four characters serve as the XOR key for the rest.
    private static String decryptString(String encrypted, int extraSeed) {
        String decrypted;
        char[] encryptedArray;
        if (encrypted != null)
            encryptedArray = encrypted.toCharArray();
        else
            encryptedArray = null;
        synchronized (Permuter.lock) {
            // The loop state lives in static Permuter fields, and the lock keeps concurrent
            // decodes from sharing them.
            char[] arr = Permuter.permute(seed, encryptedArray, extraSeed);
            {
                Permuter.flowIndex = 4;
                while (Permuter.flowIndex < arr.length) {
                    Permuter.flowCounter = Permuter.flowIndex - 4;
                    // Position i is XORed with arr[i % 4] and (i - 4) * seed, then cut to 16 bits;
                    // e.g. position 5 uses arr[1] and 1 * seed.
                    arr[Permuter.flowIndex] = (char) (arr[Permuter.flowIndex] ^ arr[Permuter.flowIndex % 4] ^ Permuter.flowCounter * seed);
                    Permuter.flowIndex++;
                }
            }
            // The array must hold at least four characters; the first four act only as key and are
            // left out of the result.
            decrypted = new String(arr, 4, arr.length - 4);
        }
        return decrypted;
    }

    static void initSeed() {
        seed = -3084995345519002236L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
