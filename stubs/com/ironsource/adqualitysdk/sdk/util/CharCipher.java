// Stand-in for a static decoder-state holder of the ad-quality SDK: plain static state, no decoding.
package com.ironsource.adqualitysdk.sdk.util;

final class CharCipher {
    static final Object lock = new Object();
    static int index;
    static char current;
    static int rotation;
    static int offset;
    static int shiftCount;
    static char value;
    static int shift;
    static char lastChar;
    static int key;
}
