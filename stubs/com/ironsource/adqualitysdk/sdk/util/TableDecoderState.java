// Stand-in for a static decoder-state holder of the ad-quality SDK: plain static state, no decoding.
package com.ironsource.adqualitysdk.sdk.util;

final class TableDecoderState {
    static final Object lock = new Object();
    static int length;
    static int index;
}
