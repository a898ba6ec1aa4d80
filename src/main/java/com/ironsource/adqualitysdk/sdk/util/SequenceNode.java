package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class SequenceNode extends IndentedNode {
	private final BaseHandler[] children;

	public SequenceNode(List<BaseHandler> children, byte depth) {
		super(depth);
		this.children = new BaseHandler[children.size()];
		children.toArray(this.children);
	}

	@Override
	public ExpressionValue execute(EvalContext arguments, CallContext callerContext) {
		ExpressionValue result = new ExpressionValue(null);
		EvalContext childContext = new EvalContext(arguments);
		for (BaseHandler child : children) {
			result = child.execute(childContext, callerContext);
			if (result.isInverted()) {
				break;
			}
			if (result.isResolved()) {
				break;
			}
			if (result.isConstant()) {
				break;
			}
			arguments.advance();
		}
		return result;
	}

	@Override
	public int lengthAt(EvalContext arguments) {
		int result = 0;
		for (int j = 0; j < arguments.position(); j++) {
			BaseHandler child = children[j];
			result += child.minLength();
		}
		return result;
	}

	@Override
	public int minLength() {
		int result = 2;
		for (BaseHandler child : children) {
			result += child.minLength();
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append(decodeString((char) (10257 - (ViewConfiguration.getTouchSlop() >> 8)), "\u0000\u0000\u0000\u0000", "", "", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern());
		for (BaseHandler child : children) {
			appendTo(result);
			result.append(child.toString());
			result.append(decodeString((char) ((ViewConfiguration.getTapTimeout() >> 16) + 63990), "\u0000\u0000\u0000\u0000", "", "", (1277975540 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern());
		}
		appendPrevious(result);
		long uptimeMillis = SystemClock.uptimeMillis();
		result.append(decodeString((char) (19365 - (KeyEvent.getMaxKeyCode() >> 16)), "\u0000\u0000\u0000\u0000", "", "", (1550485432 + (uptimeMillis > 0 ? 1 : (uptimeMillis == 0 ? 0 : -1)))).intern());
		return result.toString();
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		SequenceNode that = (SequenceNode) object;
		return children != null ? (Arrays.equals(children, that.children)) : that.children == null;
	}

	@Override
	public int hashCode() {
		return children != null ? (Arrays.hashCode(children)) : 0;
	}

	private static int seed = 1855457386;

	private static char keyChar;

	private static long timeStamp;

	// Decodes an obfuscated string literal with a rolling character key stream.
	private static String decodeString(char keyUpdateProgression, String patternText, String resultTemplate, String encryptedText, int initialSeedOffset) {
		char[] encodedBuffer;
		char[] resultBuffer;
		char[] keyBuffer;
		if (encryptedText != null)
			encodedBuffer = encryptedText.toCharArray();
		else encodedBuffer = null;
		if (resultTemplate != null)
			resultBuffer = resultTemplate.toCharArray();
		else resultBuffer = null;
		if (patternText != null)
			keyBuffer = patternText.toCharArray();
		else keyBuffer = null;
		synchronized (StreamCipherState.lock) {
			final char[] resultState = resultBuffer.clone();
			final char[] keyState = keyBuffer.clone();
			resultState[0] = (char) ((keyUpdateProgression) ^ resultState[0]);
			keyState[2] = (char) (keyState[2] + ((char) (initialSeedOffset)));
			final int cipherLength = encodedBuffer.length;
			final char[] decodedOutput = new char[cipherLength];
			StreamCipherState.position = 0;
			while (StreamCipherState.position < cipherLength) {
				final int k1 = (StreamCipherState.position + 2) % 4;
				final int k2 = (StreamCipherState.position + 3) % 4;
				StreamCipherState.lastChar = (char) ((resultState[StreamCipherState.position % 4] * 32718 + keyState[k1]) % 65535);
				keyState[k2] = (char) ((resultState[k2] * 32718 + keyState[k1]) / 65535);
				resultState[k2] = StreamCipherState.lastChar;
				decodedOutput[StreamCipherState.position] = (char) (encodedBuffer[StreamCipherState.position] ^ (resultState[k2] ^ timeStamp ^ seed ^ (long) keyChar));
				++StreamCipherState.position;
			}
			return new String(decodedOutput);
		}
	}

}
