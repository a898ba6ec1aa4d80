/*
 * Runs a for-loop step of an interpreted script tree. init is evaluated once, then the condition
 * is tested before every pass, and update runs after each body pass that neither breaks nor
 * returns. All steps share the caller's EvalContext, so variables set by init stay visible to the
 * condition, body and update. A body result that is constant ends the loop with an empty value,
 * and a resolved one is passed straight out. toString renders the parts between separators made by
 * a 16-round Feistel decode that is serialized on BlockCipherState's lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ForLoopNode extends BaseHandler {
    private static int[] keyTable = {};
    private final ExpressionNode init;
    private final ExpressionNode condition;
    private final ExpressionNode update;
    private final BaseHandler body;

    public ForLoopNode(ExpressionNode init, ExpressionNode condition, 
                                  ExpressionNode update, BaseHandler body) {
        super();
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    @Override
    public ExpressionValue execute(EvalContext context, CallContext callContext) {
        // Runs init once, then body while condition holds; update runs after each pass
        runHandler(init, context, callContext);

        // condition is dereferenced without a null check, so it must be present. A false first
        // test skips the body and update entirely.
        while (condition.evaluate(context, callContext).asBoolean()) {
            ExpressionValue value = body.execute(context, callContext);
            // A constant value ends the loop quietly: update is skipped and the method returns an
            // empty value.
            if (value.isConstant()) {
                break;
            }
            // A resolved value leaves the loop and is returned to the caller unchanged.
            if (value.isResolved()) {
                return value;
            }
            runHandler(update, context, callContext);
        }

        return new ExpressionValue(null);
    }

    /**
     * A null node evaluates to an empty value, which lets init and update be optional.
     */
    private static ExpressionValue runHandler(ExpressionNode node, EvalContext context, 
                                              CallContext callContext) {
        if (node != null) {
            return node.evaluate(context, callContext);
        }
        return new ExpressionValue(null);
    }

    @Override
    public int minLength() {
        // Only the body's size counts, since init, condition and update do not add to it.
        return body.minLength();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(decodeString(
            new int[] {},
            5 - ExpandableListView.getPackedPositionGroup(0L)).intern());
        // init and update are optional and left out when null. condition and body are appended as
        // they are.
        if (this.init != null) {
            sb.append(this.init);
        }
        sb.append(decodeString(
            new int[] {-897516107, 1216208209},
            View.combineMeasuredStates(0, 0) + 2).intern());
        sb.append(this.condition);
        sb.append(decodeString(
            new int[] {-897516107, 1216208209},
            3 - Long.compare(SystemClock.elapsedRealtime(), 0L)).intern());
        if (this.update != null) {
            sb.append(this.update);
        }
        sb.append(decodeString(
            new int[] {},
            2 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
        sb.append(this.body);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean checkState = this == o
            || (o != null && getClass() == o.getClass());
        if (checkState) {
            ForLoopNode that = (ForLoopNode) o;
            if (this.init != null
                    ? !this.init.equals(that.init)
                    : that.init != null) {
                return false;
            }
            if (this.condition != null
                    ? !this.condition.equals(that.condition)
                    : that.condition != null) {
                return false;
            }
            if (this.update != null
                    ? !this.update.equals(that.update)
                    : that.update != null) {
                return false;
            }
            if (this.body != null
                    ? !this.body.equals(that.body)
                    : that.body != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash of four fields with multiplier 31. For hashes 1, 2, null and 3 it is ((1 * 31 + 2)
        // * 31 + 0) * 31 + 3 = 31716.
        int v = this.init != null
            ? this.init.hashCode() : 0;
        v *= 31;
        v += this.condition != null
            ? this.condition.hashCode() : 0;
        v *= 31;
        v += this.update != null
            ? this.update.hashCode() : 0;
        v *= 31;
        v += this.body != null
            ? this.body.hashCode() : 0;
        return v;
    }

    // Decodes a 16-round Feistel-encoded string using the shared cipher state
    private static String decodeString(int[] encoded, int length) {
        String result;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[0x4];
            // Each int yields two chars, so two ints make four output chars, and length must stay
            // within that count.
            char[] data = new char[encoded.length << 1];
            // The clone means the schedule calls work on a local copy, never on the static table.
            final int[] keys = (int[]) keyTable.clone();
            BlockCipherState.index = 0;
            // encoded must hold an even count of ints, because each pass reads index + 1.
            while (BlockCipherState.index < encoded.length) {
                // Splitting an int into high and low chars and then rejoining them is lossless.
                // For example, 0x00010002 gives 0x0001 and 0x0002, which rebuild 0x00010002.
                block[0x0] = (char) (encoded[BlockCipherState.index] >> 0x10);
                block[0x1] = (char) encoded[BlockCipherState.index];
                block[0x2] = (char) (encoded[BlockCipherState.index + 1] >> 0x10);
                block[0x3] = (char) encoded[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0x0] << 0x10) + block[0x1];
                BlockCipherState.right = (block[0x2] << 0x10) + block[0x3];
                BlockCipherState.schedule(keys);
                for (int round = 0; round < 0x10; round++) {
                    // Each round XORs left with its round key, folds mix of left into right, and
                    // swaps the two halves.
                    BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left ^= keys[round])
                        ^ BlockCipherState.right;
                    final int sw = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = sw;
                }
                // This swap cancels the last round's swap before the two final keys, 16 and 17,
                // are applied.
                final int sw = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = sw;
                BlockCipherState.right ^= keys[0x10];
                BlockCipherState.left ^= keys[0x11];

                block[0x0] = (char) (BlockCipherState.left >>> 0x10);
                block[0x1] = (char) (BlockCipherState.left);
                block[0x2] = (char) (BlockCipherState.right >>> 0x10);
                block[0x3] = (char) (BlockCipherState.right);
                BlockCipherState.schedule(keys);
                data[BlockCipherState.index << 1] = block[0x0];
                data[(BlockCipherState.index << 1) + 1] = block[0x1];
                data[(BlockCipherState.index << 1) + 2] = block[0x2];
                data[(BlockCipherState.index << 1) + 3] = block[0x3];
                BlockCipherState.index += 0x2;
            }
            result = new String(data, 0, length);
        }
        return result;
    }
}
