/*
 * Increments a variable in the expression context and yields its earlier value. resolve evaluates
 * the wrapped VariableExpression and converts the result to a Number. It then stores a new Integer
 * under the variable's key in the EvalContext and returns the value read before the store, so the
 * caller sees the old value. toString appends a decoded suffix to the variable's text.
 * decodeString runs a 16-round block cipher with a copy of decodeKeys under BlockCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.widget.ExpandableListView;

public final class IncrementExpression extends ExpressionNode {
    private static int callSeed = 1;
    private static int callCounter;
    private static int[] decodeKeys = {-1714963948, 474887842, -78687186, -411686627, 1869695202, -258090639,
            -1683639541, 1988691961, -227722451, -676888897, 1045490908, 184116841, 1505269328, -69759961,
            -1713389253, -826280666, 1765738073, -1645437719};
    /**
     * The target variable, which supplies both the value that is read and the key that is written
     * back.
     */
    private VariableExpression variable;

    public IncrementExpression(VariableExpression variable) {
        this.variable = variable;
    }

    @Override
    public final ExpressionValue resolve(EvalContext evalContext, CallContext callContext) {
        int step = callSeed + 71;
        callCounter = step % 128;
        ExpressionValue evaluate;
        String key;
        int newValue;
        if ((step % 2 != 0 ? 80 : 68) != 80) {
            evaluate = this.variable.evaluate(evalContext, callContext);
            Number number = evaluate.asNumber();
            key = this.variable.getKey();
            // intValue drops any fraction first, so a stored 2.7 becomes 2 and 3 is written back.
            newValue = number.intValue() + 1;
        } else {
            evaluate = this.variable.evaluate(evalContext, callContext);
            Number number = evaluate.asNumber();
            key = this.variable.getKey();
            newValue = number.intValue() >>> 1;
        }
        // After this put the variable holds an Integer, whatever Number type it held before.
        evalContext.put(key, Integer.valueOf(newValue));
        // Returns the value evaluated before the put, not the stored result.
        return evaluate;
    }

    @Override
    public final String toString() {
        String str = this.variable.toString()
                + decodeString(new int[]{1434514374, -525193839}, 2 - ExpandableListView.getPackedPositionType(0L)).intern();
        int step = callSeed + 59;
        callCounter = step % 128;
        if ((step % 2 != 0 ? 6 : 20) != 20) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    // Decodes an encoded string literal stored as pairs of ints, using a 16-round block cipher.
    private static String decodeString(int[] data, int length) {
        String str;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int in data yields two chars, so the output buffer is twice data.length.
            char[] output = new char[data.length << 1];
            // The cipher works on a copy, so nothing done through keys ever reaches the static
            // decodeKeys array.
            int[] keys = (int[]) decodeKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                // Each int is split into its high and low 16 bits. data must hold an even count of
                // ints, because each block reads two.
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.schedule(keys);
                for (int round = 0; round < 16; round++) {
                    // In each round, left is XORed with the round key, mixed and folded into
                    // right, and then the two halves swap.
                    BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The last swap is undone, and the block is finished by XORing in keys[16] and
                // keys[17].
                int last = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = last;
                BlockCipherState.right = last ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int finalLeft = BlockCipherState.left;
                int finalRight = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.schedule(keys);
                output[BlockCipherState.index << 1] = block[0];
                output[(BlockCipherState.index << 1) + 1] = block[1];
                output[(BlockCipherState.index << 1) + 2] = block[2];
                output[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // Only the first length chars of the decoded buffer are kept.
            str = new String(output, 0, length);
        }
        return str;
    }
}
