/*
 * Wraps a single child expression node. resolve returns the child's evaluated value unchanged,
 * toString surrounds the child's text with two decoded strings, and equals and hashCode depend
 * only on the child. decodeString builds a working array with Permuter.permute, unmasks the chars
 * from index 4 on using the first four chars and decodeKey, and then drops those four. All of this
 * runs under Permuter.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.View;

public final class UnaryExpression extends ExpressionNode {
    private static long decodeKey = 7057107540311525502L;
    private static int callCounter;
    private static int callSeed = 1;
    /**
     * The single operand. equals and hashCode accept a null child, while resolve needs a non-null
     * one.
     */
    private final ExpressionNode child;

    public UnaryExpression(ExpressionNode child) {
        this.child = child;
    }

    @Override
    public final ExpressionValue resolve(EvalContext evalContext, CallContext callContext) {
        int step = callSeed + 19;
        callCounter = step % 128;
        int parity = step % 2;
        // The child's value is returned as is, with no conversion.
        ExpressionValue value = this.child.evaluate(evalContext, callContext);
        int exitStep = callSeed + 23;
        callCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return value;
    }

    @Override
    public final String toString() {
        // String concatenation calls the child's toString, so a null child appears as the text
        // null.
        String str = decodeString("\u30be\u3096\u983e\u8d2b\u22c8", Color.green(0)).intern() + this.child
                + decodeString("\u0aa3\u0a8a\u7660\ubc0c\uf541", View.resolveSizeAndState(0, 0, 0)).intern();
        int step = callSeed + 95;
        callCounter = step % 128;
        int parity = step % 2;
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        int step = callSeed + 73;
        callCounter = step % 128;
        if (step % 2 != 0) {
            try {
                int trap = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        // Only another object of exactly this class can match.
        if (obj != null && getClass() == obj.getClass()) {
            UnaryExpression unaryExpression = (UnaryExpression) obj;
            ExpressionNode ownChild = this.child;
            if ((ownChild != null ? 1 : 0) != 1) {
                if ((unaryExpression.child == null ? 0 : 1) != 1) {
                    int nullStep = callSeed + 21;
                    callCounter = nullStep % 128;
                    return nullStep % 2 == 0;
                }
                int mismatchStep = callSeed + 111;
                callCounter = mismatchStep % 128;
                if (mismatchStep % 2 != 0) {
                    try {
                        ((UnaryExpression) null).baseHashCode();
                        return false;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return false;
            }
            // When this node's child is non-null, equality is delegated entirely to the child's
            // equals.
            return ownChild.equals(unaryExpression.child);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ExpressionNode ownChild = this.child;
        // A null child hashes to 0; otherwise the child's hash is returned directly, so equal
        // children give equal hashes.
        if ((ownChild != null ? 0 : 1) != 0) {
            int step = callCounter + 85;
            callSeed = step % 128;
            int parity = step % 2;
            return 0;
        }
        int hashCode = ownChild.hashCode();
        int step = callSeed + 95;
        callCounter = step % 128;
        int parity = step % 2;
        return hashCode;
    }

    // Decodes an encoded string literal; the first four decoded chars are a mask and are skipped.
    private static String decodeString(String str, int length) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (Permuter.lock) {
            // Permuter.permute produces the working array from the input, decodeKey and length.
            char[] shuffled = Permuter.permute(decodeKey, chars, length);
            // The first four chars act as the mask and are left untouched.
            Permuter.flowIndex = 4;
            while (Permuter.flowIndex < shuffled.length) {
                Permuter.flowCounter = Permuter.flowIndex - 4;
                // Each later char is XORed with one of the four mask chars in turn and with its
                // offset times decodeKey, and the cast keeps the low 16 bits. For example, index 5
                // uses shuffled[1] and 1 * decodeKey.
                shuffled[Permuter.flowIndex] = (char) (int) (shuffled[Permuter.flowIndex] ^ shuffled[Permuter.flowIndex % 4]
                        ^ Permuter.flowCounter * decodeKey);
                Permuter.flowIndex++;
            }
            // The mask chars are dropped. An array shorter than four chars gives a negative count
            // and throws StringIndexOutOfBoundsException.
            result = new String(shuffled, 4, shuffled.length - 4);
        }
        return result;
    }

    /**
     * Returns the inherited hashCode through super rather than the child-based hashCode above.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
