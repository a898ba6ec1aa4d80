/*
 * Abstract base for expression nodes built from two child nodes, left and right, which are set
 * once in the constructor. Subclasses reach the children through getLeft and getRight, which also
 * step the static callSeed and callCounter fields. toString joins the children's text with two
 * decoded strings. equals and hashCode compare both children structurally and treat null as a
 * value, so two nodes of the same class with equal children are equal and hash alike. decodeString
 * uses the shared BlockCipherState under its lock with a private copy of decodeKeys.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.ViewConfiguration;

public abstract class PairExpression extends ExpressionNode {
    private static int callCounter;
    private static int callSeed = 1;
    private static int[] decodeKeys = {1411768817, -225482512, 825996846, 1744057012, 1439915563, -1052891097,
            -878539719, 1876767303, 2063845712, 439803141, -88386540, -365978611, -1779319978, -434864079,
            1312932671, 1362236437, -197087216, -1125826107};
    /**
     * The children are final and may be null; equals and hashCode handle a null on either side.
     */
    private final ExpressionNode left;
    private final ExpressionNode right;

    PairExpression(ExpressionNode left, ExpressionNode right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Package-private accessor for the left child, used by subclasses and by toString.
     */
    final ExpressionNode getLeft() {
        int step = callSeed + 89;
        callCounter = step % 128;
        ExpressionNode node;
        if ((step % 2 != 0 ? 40 : 84) != 84) {
            node = this.left;
            try {
                ((PairExpression) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            node = this.left;
        }
        int exitStep = callCounter + 87;
        callSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return node;
    }

    /**
     * Package-private accessor for the right child, mirroring getLeft.
     */
    final ExpressionNode getRight() {
        int seed = callSeed;
        int step = seed + 41;
        callCounter = step % 128;
        ExpressionNode node;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            node = this.right;
        } else {
            node = this.right;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        seed += 77;
        callCounter = seed % 128;
        int exitParity = seed % 2;
        return node;
    }

    @Override
    public String toString() {
        // The result is built as left text, a decoded string, right text and a second decoded
        // string. Each child's own toString supplies its nested text, so deep trees give long
        // strings.
        String str = getLeft().toString()
                + decodeString(new int[]{-1818049716, -461078107}, 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()
                + getRight().toString()
                + decodeString(new int[]{-204645904, 125839984}, 1 - Color.red(0)).intern();
        int step = callCounter + 1;
        callSeed = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass must match exactly, so two different subclasses with equal children are never
        // equal, which keeps equals symmetric across subclasses.
        if (obj != null && (getClass() != obj.getClass() ? 42 : 81) != 42) {
            PairExpression pairExpression = (PairExpression) obj;
            ExpressionNode ownLeft = this.left;
            // When this node's left is null, the other node's left must also be null; otherwise
            // the two left children are compared with equals.
            if ((ownLeft != null ? 1 : 0) != 1) {
                if ((pairExpression.left != null ? 97 : 34) != 34) {
                    return false;
                }
            } else if (!ownLeft.equals(pairExpression.left)) {
                int step = callCounter + 75;
                callSeed = step % 128;
                int parity = step % 2;
                return false;
            }
            ExpressionNode expressionNode = this.right;
            ExpressionNode expressionNode2 = pairExpression.right;
            // Right children follow the same rule; when this node's right is non-null, the answer
            // is simply the result of its equals.
            if (expressionNode != null) {
                return expressionNode.equals(expressionNode2);
            }
            // When the left children already matched and both rights are null, the pairs match.
            if ((expressionNode2 == null ? 82 : 27) != 27) {
                return true;
            }
            int step = callCounter + 59;
            callSeed = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((PairExpression) null).baseHashCode();
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int step = callCounter + 9;
        callSeed = step % 128;
        int parity = step % 2;
        int rightHash = 0;
        int leftHash;
        if (parity == 0) {
            ExpressionNode ownLeft = this.left;
            try {
                ((PairExpression) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (ownLeft == null) {
                leftHash = 0;
            } else {
                leftHash = this.left.hashCode();
            }
        } else if ((this.left != null ? 21 : 61) == 61) {
            leftHash = 0;
        } else {
            leftHash = this.left.hashCode();
        }
        // The hash combines as 31 * leftHash + rightHash, with 0 for a null child, so a left hash
        // of 2 and a right hash of 5 give 67. Equal children therefore give equal hashes, which
        // matches equals.
        int result = leftHash * 31;
        ExpressionNode ownRight = this.right;
        if (ownRight != null) {
            int rightStep = callCounter + 63;
            callSeed = rightStep % 128;
            if ((rightStep % 2 == 0 ? 49 : 1) != 49) {
                rightHash = ownRight.hashCode();
            } else {
                rightHash = ownRight.hashCode();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int exitStep = callSeed + 125;
            callCounter = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        return result + rightHash;
    }

    // Decodes an encoded string literal stored as pairs of ints, using a 16-round block cipher.
    private static String decodeString(int[] data, int length) {
        String str;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Every int of data turns into two chars, so the buffer holds twice data.length chars.
            char[] output = new char[data.length << 1];
            // A fresh copy on each call keeps the static decodeKeys array unchanged.
            int[] keys = (int[]) decodeKeys.clone();
            BlockCipherState.index = 0;
            // Blocks are two ints wide, so an odd data length would read past the end of the
            // array.
            while (BlockCipherState.index < data.length) {
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.schedule(keys);
                // Each of the sixteen rounds XORs the left half with keys[round], mixes it into
                // the right half and swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The final swap is reversed, and keys[16] and keys[17] are XORed in as output
                // keys.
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
            // The length argument trims the decoded buffer to the chars that are wanted.
            str = new String(output, 0, length);
        }
        return str;
    }

    /**
     * Returns the inherited hashCode through super, which skips the structural hashCode defined
     * above.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
