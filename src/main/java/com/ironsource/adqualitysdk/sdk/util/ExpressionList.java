/*
 * Represents a list literal in the expression tree. It keeps its child nodes in a fixed array, and
 * resolving it evaluates each child in order and gathers the plain results into a new ArrayList
 * inside an ExpressionValue. Equality and hash code compare the children element by element and in
 * order. The text form places the children, rendered by formatArgs, between two strings built by
 * decryptStr.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExpressionList extends ExpressionNode {

    /**
     * Holds its own array of the child references, so later changes to the caller's list do not
     * change this node.
     */
    private final ExpressionNode[] nodes;

    public ExpressionList(final List<ExpressionNode> nodes) {
        // The array has exactly the list's size, so toArray fills it in place; the returned array
        // is ignored, so this exact sizing is what fills the field.
        this.nodes = new ExpressionNode[nodes.size()];
        nodes.toArray(this.nodes);
    }

    @Override
    public final ExpressionValue resolve(final EvalContext ctx, final CallContext call) {
        final List<Object> list = new ArrayList<Object>();
        for (final ExpressionNode node : nodes) {
            // Uses evaluate rather than resolve, so a child that resolves to another node is
            // followed to its final value. Results keep the children's order, and an empty child
            // array yields an empty list.
            list.add(node.evaluate(ctx, call).getValue());
        }
        return new ExpressionValue(list);
    }

    @Override
    public final String toString() {
        // Each delimiter is built by decryptStr, and intern() makes repeated calls share one
        // String instance per distinct text.
        return decryptStr((char) (11240 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                "\u53ed\u6480\uef56\ua330",
                "\ua941\uc7f3\ue8ac\u602b",
                "\u4c8f", -1396182103 - KeyEvent.getDeadChar(0, 0)).intern()
                + formatArgs(nodes)
                + decryptStr((char) (KeyEvent.normalizeMetaState(0) + 46207),
                "\u53ed\u6480\uef56\ua330",
                "\uaa81\u684a\u7f54\uc4b4",
                "\u686d", 1416121002 - Drawable.resolveOpacity(0, 0)).intern();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ExpressionList other = (ExpressionList) obj;
        // Order matters: lists with the same children in a different order are not equal, because
        // Arrays.equals compares position by position using each node's equals.
        return Arrays.equals(nodes, other.nodes);
    }

    @Override
    public final int hashCode() {
        // Built from the same array as equals, so equal lists always produce equal hash codes.
        return Arrays.hashCode(nodes);
    }

    /**
     * Together with the next two fields, a static key part that is XORed into every output char of
     * decryptStr and is shared by all calls.
     */
    private static char xorSeed;
    private static int xorMask;
    private static long decodeKey = -6687582292312828947L;

    // Decodes an obfuscated string literal with a rolling multiply-and-carry key stream.
    private static String decryptStr(char seed, String addendKey, String multiplierKey, String hashKey, int charOffset) {
        char[] cipheredText = hashKey != null ? hashKey.toCharArray() : null;
        char[] multiplierChars = multiplierKey != null ? multiplierKey.toCharArray() : null;
        char[] addendChars = addendKey != null ? addendKey.toCharArray() : null;

        String result;
        // The loop index and running state live in static fields of CharCipherState, so the lock
        // stops concurrent decodes from overwriting each other's progress.
        synchronized (CharCipherState.lock) {
            char[] multipliers = multiplierChars.clone();
            char[] addends = addendChars.clone();

            // The seed and charOffset change the first multiplier and the third addend before the
            // stream starts, so the same key strings give different output for different seeds.
            multipliers[0] = (char) (seed ^ multipliers[0]);
            addends[2] += (char) charOffset;

            int length = cipheredText.length;
            char[] cipherText = new char[length];
            int decodingPos1, decodingPos2;

            for (CharCipherState.index = 0; CharCipherState.index < length; CharCipherState.index++) {
                decodingPos1 = (CharCipherState.index + 2) % 4;
                decodingPos2 = (CharCipherState.index + 3) % 4;

                // The new state is (multiplier × 32718 + addend) mod 65535, and the quotient
                // becomes the next carry. Example: multiplier 2 and addend 5 give 65441 with carry
                // 0, which is written to slot (index + 3) mod 4.
                CharCipherState.state = (char) ((multipliers[CharCipherState.index % 4] * 32718 + addends[decodingPos1]) % 65535);
                addends[decodingPos2] = (char) ((multipliers[decodingPos2] * 32718 + addends[decodingPos1]) / 65535);
                multipliers[decodingPos2] = CharCipherState.state;

                // The XOR is computed as a long and then narrowed to char, so only the low 16 bits
                // of decodeKey affect each output char.
                cipherText[CharCipherState.index] = (char) (int) (multipliers[decodingPos2] ^ cipheredText[CharCipherState.index] ^ decodeKey ^ xorMask ^ xorSeed);
            }

            result = new String(cipherText);
        }
        return result;
    }

}
