// Stand-in for a static decoder-state holder of the ad-quality SDK: plain static state, no decoding.
package com.ironsource.adqualitysdk.sdk.util;

final class DecodeState {
    static final Object lock = new Object();
    static int position;
    static int index;
    static int cursor;
    static int pos;
    static int key;
    static char current;
    static char previous;
}
