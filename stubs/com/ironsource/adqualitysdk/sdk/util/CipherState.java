// Stand-in for a static decoder-state holder of the ad-quality SDK: plain static state, no decoding.
package com.ironsource.adqualitysdk.sdk.util;

final class CipherState {
    static final Object lock = new Object();
    static int index;
    static int first;
    static int second;
    static int rowA;
    static int colA;
    static int rowB;
    static int colB;
    static int idx;
    static int a;
    static int b;
    static int ra;
    static int ca;
    static int rb;
    static int cb;
    static int firstRow;
    static int firstCol;
    static int secondRow;
    static int secondCol;
}
