/*
 * Serves as the base of the expression tree. Subclasses implement resolve for a single step, and
 * callers use evaluate, which keeps resolving while the result wraps another node, so chains of
 * nodes collapse to one final value. formatArgs is a shared helper that renders child arrays, with
 * separators and String delimiters that decodeLabel builds from keyTable under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

public abstract class ExpressionNode {

    /**
     * May return null, a plain value, or a value whose payload is another ExpressionNode; evaluate
     * treats that last case as a further step.
     */
    public abstract ExpressionValue resolve(EvalContext ctx, CallContext call);

    /**
     * The chain must end, because a set of nodes that resolve to each other in a cycle keeps this
     * loop running forever.
     */
    public final ExpressionValue evaluate(final EvalContext ctx, final CallContext call) {
        ExpressionNode node = this;
        while (true) {
            ExpressionValue value = node.resolve(ctx, call);
            // A null result is handed back as is, not wrapped, so callers of evaluate must expect
            // null.
            if (value == null) {
                return value;
            }
            if (!(value.getValue() instanceof ExpressionNode)) {
                return value;
            }
            // A node that resolves to another node is evaluated in turn.
            node = (ExpressionNode) value.getValue();
        }
    }

    /**
     * Puts a separator before every element except the first, so three arguments give a S b S c
     * and an empty array gives an empty string. String arguments get the same delimiter on both
     * sides, and other values, null included, are appended through String.valueOf.
     */
    static String formatArgs(final Object[] args) {
        final StringBuilder builder = new StringBuilder();
        boolean firstArg = true;
        for (Object arg : args) {
            if (firstArg) {
                firstArg = false;
            } else {
                // The int array reads as start index, slice length, amount subtracted and rotation
                // count, here a slice of length 2 from index 0, rotated by 1 and then reversed.
                builder.append(decodeLabel("\0\0", new int[]{0, 2, 0, 1}, true).intern());
            }
            if (arg instanceof String) {
                builder.append(decodeLabel("\0", new int[]{2, 1, 0, 0}, false).intern());
                builder.append(arg);
                builder.append(decodeLabel("\0", new int[]{2, 1, 0, 0}, false).intern());
            } else {
                builder.append(arg);
            }
        }
        return builder.toString();
    }

    /**
     * Only read: every call copies a slice out before changing anything, so this table is never
     * modified.
     */
    private static char[] keyTable = {22, 38, 17};

    // Decodes an obfuscated string literal from a slice of the key table.
    private static String decodeLabel(String flagText, int[] types, boolean useSystemOrder) {
        try {
            byte[] byteText = flagText != null ? flagText.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (ShiftDecoderState.lock) {
                int localCompensationValue = types[0];
                int keySize = types[1];
                int localCompValue = types[2];
                int localKeySizeValue = types[3];
                char[] hashKey = keyTable;
                char[] cipherKey = new char[keySize];
                // Fails with an index error if start plus length goes past the end of keyTable.
                System.arraycopy(hashKey, localCompensationValue, cipherKey, 0, keySize);

                if (byteText != null) {
                    char[] newCipherKey = new char[keySize];
                    char previousCompMulKeySize = 0;

                    // Each char becomes twice the key char, plus one when the flag byte is 1,
                    // minus the previous output char. Example: key chars 10 and 20 with flags 1
                    // and 0 give 21, then 40 − 21 = 19. flagText needs at least keySize bytes.
                    for (ShiftDecoderState.index = 0; ShiftDecoderState.index < keySize; ShiftDecoderState.index++) {
                        if (byteText[ShiftDecoderState.index] == 1) {
                            newCipherKey[ShiftDecoderState.index] = ((char) ((cipherKey[ShiftDecoderState.index] * 2) + 1 - previousCompMulKeySize));
                        } else {
                            newCipherKey[ShiftDecoderState.index] = ((char) ((cipherKey[ShiftDecoderState.index] * 2) - previousCompMulKeySize));
                        }
                        previousCompMulKeySize = newCipherKey[ShiftDecoderState.index];
                    }
                    cipherKey = newCipherKey;
                }
                // Rotates left by the count, moving the first chars to the end; with length 3 and
                // count 1, abc becomes bca.
                if (localKeySizeValue > 0) {
                    char[] newCipherKey = new char[keySize];
                    System.arraycopy(cipherKey, 0, newCipherKey, 0, keySize);
                    System.arraycopy(newCipherKey, 0, cipherKey, keySize - localKeySizeValue, localKeySizeValue);
                    System.arraycopy(newCipherKey, localKeySizeValue, cipherKey, 0, keySize - localKeySizeValue);
                }

                if (useSystemOrder) {
                    char[] newCipherKey = new char[keySize];
                    for (ShiftDecoderState.index = 0; ShiftDecoderState.index < keySize; ShiftDecoderState.index++) {
                        newCipherKey[ShiftDecoderState.index] = cipherKey[keySize - ShiftDecoderState.index - 1];
                    }
                    cipherKey = newCipherKey;
                }

                // Subtracts the same amount from every char after the rotation and reversal steps.
                if (localCompValue > 0) {
                    for (ShiftDecoderState.index = 0; ShiftDecoderState.index < keySize; ShiftDecoderState.index++) {
                        cipherKey[ShiftDecoderState.index] = ((char) (cipherKey[ShiftDecoderState.index] - types[2]));
                    }
                }

                result = new String(cipherKey);
            }
            return result;
        } catch (Throwable t) {
            // Checked exceptions, such as the encoding exception getBytes can declare, pass
            // through unwrapped and keep their original type.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }

}
