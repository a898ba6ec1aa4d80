/*
 * Implements if/else. execute evaluates the condition as a boolean and runs the then branch, or
 * the else branch after recording this node as entered in the EvalContext; with no else branch it
 * yields false. lengthAt depends on that entered mark, and both size methods treat SequenceNode
 * branches specially. equals and hashCode use the same three fields, each compared null-safely.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.io.UnsupportedEncodingException;

public final class ConditionalNode extends IndentedNode {
	private final ExpressionNode condition;
	private final BaseHandler thenNode;
	private final BaseHandler elseNode;

	public ConditionalNode(ExpressionNode condition, BaseHandler thenNode, BaseHandler elseNode, byte depth) {
		super(depth);
		this.condition = condition;
		this.thenNode = thenNode;
		this.elseNode = elseNode;
	}

	@Override
	public ExpressionValue execute(EvalContext arguments, CallContext callerContext) {
		final boolean expected = condition.evaluate(arguments, callerContext).asBoolean();
		if (expected) {
			return thenNode.execute(arguments, callerContext);
		}
		if (elseNode != null) {
			// The mark is set only on the else path, and lengthAt reads it back through isEntered.
			arguments.enter(this);
			return elseNode.execute(arguments, callerContext);
		} else {
			// Without an else branch, a false condition returns a false value rather than null.
			return new ExpressionValue(false);
		}
	}

	@Override
	public int lengthAt(EvalContext arguments) {
		// Once the else branch is entered, the result is 1 if the then branch is a SequenceNode
		// and 0 otherwise.
		if (arguments.isEntered(this)) {
			if (thenNode instanceof SequenceNode) {
				return 1;
			} else {
				return 0;
			}
		}
		// With then minLength 5, the result is 5 when else is a SequenceNode, and 4 when else is
		// null or any other node.
		int result = thenNode.minLength();
		if (elseNode instanceof SequenceNode) {
			return result;
		}
		return result - 1;
	}

	@Override
	public int minLength() {
		// A SequenceNode then of minLength 4 plus an else of 3 gives 6. A non-sequence then of 2
		// plus an else of 3 gives 5. With no else, only the then branch's value counts.
		int result = thenNode.minLength();
		if (elseNode != null) {
			result += elseNode.minLength();
			if ((thenNode instanceof SequenceNode)) {
				--result;
			}
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append(decodeString("", new int[]{}, true).intern());
		result.append(condition);
		result.append(decodeString("", new int[]{}, true).intern());
		result.append(thenNode);
		if (elseNode != null) {
			// The separator before the else branch differs by then-branch type, and only a
			// non-sequence then adds appendTo's output.
			if ((thenNode instanceof SequenceNode)) {
				result.append(decodeString("", new int[]{}, true).intern());
			} else {
				result.append(decodeString("", new int[]{}, true).intern());
				appendTo(result);
			}
			result.append(decodeString("", new int[]{}, false).intern());
			result.append(elseNode);
		}
		return result.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ConditionalNode that = (ConditionalNode) o;
		if (condition != null) {
			if (!condition.equals(that.condition)) {
				return false;
			}
		} else {
			if (!((that.condition == null))) {
				return false;
			}
		}
		if (thenNode != null) {
			if (!thenNode.equals(that.thenNode)) {
				return false;
			}
		} else {
			if (!((that.thenNode == null))) {
				return false;
			}
		}
		if (elseNode != null) {
			return elseNode.equals(that.elseNode);
		} else {
			if (!(that.elseNode != null)) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public int hashCode() {
		// The 31-multiplier fold uses exactly the fields equals compares, which keeps the two
		// methods consistent.
		int result = condition != null ? condition.hashCode() : 0;
		result = 31 * result + ((thenNode != null) ? thenNode.hashCode() : 0);
		result = 31 * result + (elseNode != null ? elseNode.hashCode() : 0);
		return result;
	}

	private static char[] decodeTable = {};

	// Decodes an obfuscated string literal from the shared character table.
	private static String decodeString(String decodeKey, int[] params, boolean result) {
		final byte[] output;
		try {
			if (decodeKey != null)
				output = decodeKey.getBytes("");
			else output = null;
		} catch (UnsupportedEncodingException e) {
			throw sneakyThrow(e);
		}
		// ShuffleCipherState.index is static and shared, so every step below runs under this lock.
		synchronized (ShuffleCipherState.lock) {
			final int key = params[0];
			final int length = params[1];
			final int bitLength = params[2];
			final int szPerm = params[3];
			char[] buffer = (new char[length]);
			System.arraycopy(decodeTable, key, buffer, 0, length);
			if (output != null) {
				char[] data = (new char[length]);
				char newChar = 0;
				ShuffleCipherState.index = 0;
				while (ShuffleCipherState.index < length) {
					// Each char is doubled, plus 1 when its key byte is 1, minus the previous
					// output. Buffer 10 then 15 with bits 0 and 1 gives 20 and then 31 - 20 = 11.
					if (output[ShuffleCipherState.index] != 1)
						data[ShuffleCipherState.index] = (char) ((buffer[ShuffleCipherState.index] << 1) - newChar);
					else data[ShuffleCipherState.index] = (char) (((buffer[ShuffleCipherState.index] << 1) + 1) - newChar);
					newChar = data[ShuffleCipherState.index];
					++ShuffleCipherState.index;
				}
				buffer = data;
			}
			// This rotates left by szPerm. With length 5 and szPerm 2, "abcde" becomes "cdeab".
			if (szPerm > 0) {
				final char[] tmp = (new char[length]);
				System.arraycopy(buffer, 0, tmp, 0, length);
				System.arraycopy(tmp, 0, buffer, length - szPerm, szPerm);
				System.arraycopy(tmp, szPerm, buffer, 0, length - szPerm);
			}
			if (result) {
				char[] tmp = (new char[length]);
				ShuffleCipherState.index = 0;
				while (ShuffleCipherState.index < length) {
					tmp[ShuffleCipherState.index] = buffer[length - ShuffleCipherState.index - 1];
					++ShuffleCipherState.index;
				}
				buffer = tmp;
			}
			if (bitLength > 0) {
				ShuffleCipherState.index = 0;
				while (ShuffleCipherState.index < length) {
					buffer[ShuffleCipherState.index] = (char) (buffer[ShuffleCipherState.index] - params[2]);
					++ShuffleCipherState.index;
				}
			}
			return new String(buffer);
		}
	}

	// Rethrows a checked exception without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
