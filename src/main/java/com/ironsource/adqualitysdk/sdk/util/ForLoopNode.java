package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ForLoopNode extends BaseHandler {
    private static int[] keyTable = {};
    private final ExpressionNode primary;
    private final ExpressionNode secondary;
    private final ExpressionNode fallback;
    private final BaseHandler next;

    public ForLoopNode(ExpressionNode primary, ExpressionNode secondary, 
                                  ExpressionNode fallback, BaseHandler next) {
        super();
        this.primary = primary;
        this.secondary = secondary;
        this.fallback = fallback;
        this.next = next;
    }

    @Override
    public ExpressionValue execute(EvalContext context, CallContext callContext) {
        // Runs primary once, then next while secondary holds; fallback runs after each pass
        runHandler(primary, context, callContext);

        while (secondary.evaluate(context, callContext).asBoolean()) {
            ExpressionValue value = next.execute(context, callContext);
            if (value.isConstant()) {
                break;
            }
            if (value.isResolved()) {
                return value;
            }
            runHandler(fallback, context, callContext);
        }

        return new ExpressionValue(null);
    }

    private static ExpressionValue runHandler(ExpressionNode node, EvalContext context, 
                                              CallContext callContext) {
        if (node != null) {
            return node.evaluate(context, callContext);
        }
        return new ExpressionValue(null);
    }

    @Override
    public int minLength() {
        return next.minLength();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(decodeString(
            new int[] {},
            5 - ExpandableListView.getPackedPositionGroup(0L)).intern());
        if (this.primary != null) {
            sb.append(this.primary);
        }
        sb.append(decodeString(
            new int[] {-897516107, 1216208209},
            View.combineMeasuredStates(0, 0) + 2).intern());
        sb.append(this.secondary);
        sb.append(decodeString(
            new int[] {-897516107, 1216208209},
            3 - Long.compare(SystemClock.elapsedRealtime(), 0L)).intern());
        if (this.fallback != null) {
            sb.append(this.fallback);
        }
        sb.append(decodeString(
            new int[] {},
            2 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
        sb.append(this.next);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean checkState = this == o
            || (o != null && getClass() == o.getClass());
        if (checkState) {
            ForLoopNode that = (ForLoopNode) o;
            if (this.primary != null
                    ? !this.primary.equals(that.primary)
                    : that.primary != null) {
                return false;
            }
            if (this.secondary != null
                    ? !this.secondary.equals(that.secondary)
                    : that.secondary != null) {
                return false;
            }
            if (this.fallback != null
                    ? !this.fallback.equals(that.fallback)
                    : that.fallback != null) {
                return false;
            }
            if (this.next != null
                    ? !this.next.equals(that.next)
                    : that.next != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int v = this.primary != null
            ? this.primary.hashCode() : 0;
        v *= 31;
        v += this.secondary != null
            ? this.secondary.hashCode() : 0;
        v *= 31;
        v += this.fallback != null
            ? this.fallback.hashCode() : 0;
        v *= 31;
        v += this.next != null
            ? this.next.hashCode() : 0;
        return v;
    }

    // Decodes a 16-round Feistel-encoded string using the shared cipher state
    private static String decodeString(int[] encoded, int length) {
        String result;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[0x4];
            char[] data = new char[encoded.length << 1];
            final int[] keys = (int[]) keyTable.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < encoded.length) {
                block[0x0] = (char) (encoded[BlockCipherState.index] >> 0x10);
                block[0x1] = (char) encoded[BlockCipherState.index];
                block[0x2] = (char) (encoded[BlockCipherState.index + 1] >> 0x10);
                block[0x3] = (char) encoded[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0x0] << 0x10) + block[0x1];
                BlockCipherState.right = (block[0x2] << 0x10) + block[0x3];
                BlockCipherState.schedule(keys);
                for (int round = 0; round < 0x10; round++) {
                    BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left ^= keys[round])
                        ^ BlockCipherState.right;
                    final int sw = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = sw;
                }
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
