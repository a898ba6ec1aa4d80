package com.ironsource.adqualitysdk.sdk.util;

public final class Permuter {
    public static int flowCounter;
    public static int flowIndex;
    public static final Object lock = new Object();

    // Puts up to four chars whose mask bit equals bit into the first slots, the others from slot four on
    public static char[] permute(long mask, char[] chars, int bit) {
        int length = chars.length;
        char[] result = new char[length];
        int tail = 4;
        int head = 0;
        for (int index = 0; index < chars.length; index++) {
            if ((mask >>> index & 1L) == bit && head < 4 || tail >= length) {
                result[head] = chars[index];
                head++;
            } else {
                result[tail] = chars[index];
                tail++;
            }
        }
        return result;
    }
}
