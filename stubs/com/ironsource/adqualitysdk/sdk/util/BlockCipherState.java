// Stand-in for a static decoder-state holder of the ad-quality SDK: plain static state, no decoding.
package com.ironsource.adqualitysdk.sdk.util;

final class BlockCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;
    static int blockIndex;

    // Would set up the round keys; turns nothing into text, so the keys are left as they are.
    static void schedule(int[] keys) {
    }

    // Would mix one half-block; hands its input back unchanged.
    static int mix(int half) {
        return half;
    }
}
