/*
 * Acts as a break statement. execute returns an empty ExpressionValue flagged constant, and
 * SequenceNode.execute stops running its remaining children as soon as a child returns such a
 * flag. toString builds its text with decodeString, a 16-round block routine.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

public final class BreakNode extends BaseHandler {
	@Override
	public ExpressionValue execute(EvalContext arguments, CallContext callerContext) {
		final ExpressionValue result = new ExpressionValue(null);
		// Only the flag matters to the caller. The null payload carries no value.
		result.markConstant();
		return result;
	}

	@Override
	public String toString() {
		return decodeString(new int[]{}, 9 - View.MeasureSpec.getMode(0)).intern();
	}

	private static int[] decodeKeys = {};

	// Decodes an obfuscated string literal with a 16-round Feistel network.
	private static String decodeString(int[] data, int length) {
		// index, left and right are static fields of BlockCipherState, so concurrent decodes would
		// corrupt each other without this lock.
		synchronized (BlockCipherState.lock) {
			final char[] buf = new char[4];
			// Each int packs two chars, so the output holds twice as many chars as data has ints.
			// Each pass consumes two ints, one four-char block.
			final char[] sb = new char[data.length << 1];
			final int[] lk = decodeKeys.clone();
			BlockCipherState.index = 0;
			while (BlockCipherState.index < data.length) {
				buf[0] = (char) (data[BlockCipherState.index] >> 16);
				buf[1] = (char) (data[BlockCipherState.index]);
				buf[2] = (char) (data[BlockCipherState.index + 1] >> 16);
				buf[3] = (char) (data[BlockCipherState.index + 1]);
				BlockCipherState.left = (buf[0] << 16) + buf[1];
				BlockCipherState.right = (buf[2] << 16) + buf[3];
				BlockCipherState.schedule(lk);
				// In each round, left is XORed with its round key, mixed into right, and the two
				// halves swap.
				for (int i = 0; i < 16; ++i) {
					BlockCipherState.left ^= lk[i];
					BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left) ^ BlockCipherState.right;
					final int temp = BlockCipherState.left;
					BlockCipherState.left = BlockCipherState.right;
					BlockCipherState.right = temp;
				}
				{
					// This swap undoes the last round's swap before the final XORs with keys 16
					// and 17.
					final int temp = BlockCipherState.left;
					BlockCipherState.left = BlockCipherState.right;
					BlockCipherState.right = temp;
				}
				BlockCipherState.right ^= lk[16];
				BlockCipherState.left ^= lk[17];
				buf[0] = (char) (BlockCipherState.left >>> 16);
				buf[1] = (char) (BlockCipherState.left);
				buf[2] = (char) (BlockCipherState.right >>> 16);
				buf[3] = (char) (BlockCipherState.right);
				BlockCipherState.schedule(lk);
				sb[BlockCipherState.index << 1] = buf[0];
				sb[(BlockCipherState.index << 1) + 1] = buf[1];
				sb[(BlockCipherState.index << 1) + 2] = buf[2];
				sb[(BlockCipherState.index << 1) + 3] = buf[3];
				BlockCipherState.index += 2;
			}
			// length trims the decoded chars, dropping any trailing block padding.
			return new String(sb, 0, length);
		}
	}
}
