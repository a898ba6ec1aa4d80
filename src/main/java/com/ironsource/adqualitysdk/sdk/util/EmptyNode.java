package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

public final class EmptyNode extends BaseHandler {
	@Override
	public ExpressionValue evaluate(EvalContext arguments, CallContext callerContext) {
		final ExpressionValue result = new ExpressionValue(null);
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
		synchronized (FeistelCipherState.lock) {
			final char[] buf = new char[4];
			final char[] sb = new char[data.length << 1];
			final int[] lk = decodeKeys.clone();
			FeistelCipherState.index = 0;
			while (FeistelCipherState.index < data.length) {
				buf[0] = (char) (data[FeistelCipherState.index] >> 16);
				buf[1] = (char) (data[FeistelCipherState.index]);
				buf[2] = (char) (data[FeistelCipherState.index + 1] >> 16);
				buf[3] = (char) (data[FeistelCipherState.index + 1]);
				FeistelCipherState.left = (buf[0] << 16) + buf[1];
				FeistelCipherState.right = (buf[2] << 16) + buf[3];
				FeistelCipherState.setKey(lk);
				for (int i = 0; i < 16; ++i) {
					FeistelCipherState.left ^= lk[i];
					FeistelCipherState.right = FeistelCipherState.round(FeistelCipherState.left) ^ FeistelCipherState.right;
					final int temp = FeistelCipherState.left;
					FeistelCipherState.left = FeistelCipherState.right;
					FeistelCipherState.right = temp;
				}
				{
					final int temp = FeistelCipherState.left;
					FeistelCipherState.left = FeistelCipherState.right;
					FeistelCipherState.right = temp;
				}
				FeistelCipherState.right ^= lk[16];
				FeistelCipherState.left ^= lk[17];
				buf[0] = (char) (FeistelCipherState.left >>> 16);
				buf[1] = (char) (FeistelCipherState.left);
				buf[2] = (char) (FeistelCipherState.right >>> 16);
				buf[3] = (char) (FeistelCipherState.right);
				FeistelCipherState.setKey(lk);
				sb[FeistelCipherState.index << 1] = buf[0];
				sb[(FeistelCipherState.index << 1) + 1] = buf[1];
				sb[(FeistelCipherState.index << 1) + 2] = buf[2];
				sb[(FeistelCipherState.index << 1) + 3] = buf[3];
				FeistelCipherState.index += 2;
			}
			return new String(sb, 0, length);
		}
	}
}
