// Stand-in for a static decoder-state holder of the ad-quality SDK: plain static state, no decoding.
package com.ironsource.adqualitysdk.sdk.util;

final class DeltaDecodeState {
    static final Object lock = new Object();
    static int position;
    static char current;
    static char previous;
    static int key;
    static int counter;
    static int index;
    static int seed;
}
