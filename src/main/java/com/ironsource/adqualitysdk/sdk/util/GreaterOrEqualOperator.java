package com.ironsource.adqualitysdk.sdk.util;

public final class GreaterOrEqualOperator extends OrderingOperator {
    private static int callCounter;
    private static int callSeed = 1;
    private static char[] decodeTable = {'\u001f', '='};

    public GreaterOrEqualOperator(ExpressionNode expressionNode, ExpressionNode expressionNode2) {
        super(expressionNode, expressionNode2);
    }

    @Override
    final boolean checkValue(int n) {
        int flag = 1;
        if ((n >= 0 ? 1 : 0) != 0) {
            int step = callSeed + 21;
            callCounter = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                return true;
            }
            try {
                int trap = 43 / 0;
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = callCounter + 95;
        callSeed = step % 128;
        if ((step % 2 != 0 ? 0 : flag) != 0) {
            try {
                int length = ((Object[]) null).length;
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    @Override
    public final String describe() {
        int step = callSeed + 99;
        callCounter = step % 128;
        int parity = step % 2;
        String symbol = decodeString("\0\u0001", new int[]{0, 2, 0, 1}, true).intern();
        int exitStep = callSeed + 41;
        callCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return symbol;
    }

    // Decodes chars taken from the lookup table: bit-expanded by the given bytes, rotated, optionally reversed and shifted.
    private static String decodeString(String str, int[] decodeData, boolean reverse) {
        try {
            byte[] bytes = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : str);
            String result;
            synchronized (DecodeState.lock) {
                int offset = decodeData[0];
                int count = decodeData[1];
                int shift = decodeData[2];
                int rotation = decodeData[3];
                char[] table = decodeTable;
                char[] chars = new char[count];
                System.arraycopy(table, offset, chars, 0, count);
                if (bytes != null) {
                    char[] decoded = new char[count];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < count) {
                        if (bytes[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    DecodeState.index = 0;
                    while (DecodeState.index < count) {
                        reversed[DecodeState.index] = chars[count - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < count) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - decodeData[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
