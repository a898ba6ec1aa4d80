package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class CommandBase {
	private static long decodeKey = 3161781294382484749L;
	private static int flowIndex;
	private static int flowState = 1;

	/**
	 * Retrieves an argument from a list of objects.
	 * <p>
	 * A non-null argument must be of the given type, otherwise a {@link ClassCastException} is thrown.
	 * A null argument is returned as is.
	 * </p>
	 *
	 * @param list  The list containing the arguments.
	 * @param index The index at which the argument is located.
	 * @param clazz The class type to which the argument must be cast.
	 * @param <T>   The generic type representing the expected type of the argument.
	 * @return The argument cast to type T, or null.
	 * @throws ClassCastException If the object at the given index is not of the specified type.
	 */
	public static <T> T getArg(List<Object> list, int index, Class<T> clazz) {
		int first = flowIndex + 17;
		flowState = first % 128;
		int firstParity = first % 2;
		int zero = 0;
		Object o;
		typeCheck: {
			if (firstParity == 0) {
				o = list.get(index);
				int nullMarker;
				try {
					((CommandBase) null).superHashCode();
					nullMarker = o != null ? 18 : 34;
				} catch (Throwable e) {
					throw e;
				}
				if (nullMarker == 34) {
					break typeCheck;
				}
			} else {
				o = list.get(index);
				if (o == null) {
					break typeCheck;
				}
			}
			if (!clazz.isAssignableFrom(o.getClass())) {
				throw new ClassCastException(new StringBuilder()
						.append(decodeXor("",
						(android.os.Process.myTid() >> 22) + 1).intern()).append(o.getClass().getName())
						.append(decodeXor("", 1 - Color.blue(0)).intern())
						.append(clazz.getName()).toString());
			}
		}
		int second = flowState + 93;
		flowIndex = second % 128;
		if ((second % 2 != 0 ? 1 : zero) != 0) {
			try {
				int length = ((Object[]) null).length;
				return (T) o;
			} catch (Throwable e) {
				throw e;
			}
		}
		return (T) o;
	}

	/**
	 * Checks if the argument at the specified index is of a given type.
	 * <p>
	 * Returns {@code true} if the object at the given index is null or is assignable to the specified class type.
	 * Otherwise, returns {@code false}.
	 * </p>
	 *
	 * @param list  The list containing the arguments.
	 * @param index The index of the argument to be checked.
	 * @param type  The class type to check against.
	 * @param <T>   The generic type representing the expected type of the argument.
	 * @return {@code true} if the argument is null or of the provided type, {@code false} otherwise.
	 */
	protected static <T> boolean isArgOfType(List<Object> list, int index, Class<T> type) {
		Object o = list.get(index);
		if (o != null) {
			int first = flowState + 77;
			flowIndex = first % 128;
			int firstParity = first % 2;
			boolean assignable = type.isAssignableFrom(o.getClass());
			if (firstParity != 0) {
				int marker;
				try {
					((CommandBase) null).superHashCode();
					marker = assignable ? 92 : 82;
				} catch (Throwable e) {
					throw e;
				}
				if (marker != 82) {
					return true;
				}
			} else if (assignable) {
				return true;
			}
			int second = flowIndex + 25;
			flowState = second % 128;
			if ((second % 2 == 0 ? 0 : 1) != 1) {
				try {
					int failure = 25 / 0;
					return false;
				} catch (Throwable e) {
					throw e;
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * Retrieves a list argument from a list of objects.
	 * <p>
	 * Returns an empty list if the index is out of range or the argument is not a {@link List},
	 * and null if the argument is null.
	 * </p>
	 *
	 * @param args  The list containing the arguments.
	 * @param index The index of the argument to be retrieved.
	 * @return The argument as a {@link List}, an empty list, or null.
	 */
	protected static List<Object> getListArg(List<Object> args, int index) {
		List<Object> arg = new ArrayList<>();
		if (args.size() > index && (isArgOfType(args, index, List.class) ? 86 : 67) == 86) {
			int first = flowState + 69;
			flowIndex = first % 128;
			if ((first % 2 != 0 ? 1 : 0) != 1) {
				arg = getArg(args, index, List.class);
			} else {
				arg = getArg(args, index, List.class);
				try {
					int failure = 98 / 0;
				} catch (Throwable e) {
					throw e;
				}
			}
		}
		int second = flowState + 51;
		flowIndex = second % 128;
		if (second % 2 != 0) {
			try {
				int failure = 78 / 0;
				return arg;
			} catch (Throwable e) {
				throw e;
			}
		}
		return arg;
	}

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decodeXor(String encoded, int variant) {
		char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
		String result;
		synchronized (Permuter.lock) {
			char[] buffer = Permuter.permute(decodeKey, chars, variant);
			Permuter.flowIndex = 4;
			while (Permuter.flowIndex < buffer.length) {
				Permuter.flowCounter = Permuter.flowIndex - 4;
				buffer[Permuter.flowIndex] = (char) (int) (buffer[Permuter.flowIndex] ^ buffer[Permuter.flowIndex % 4] ^ Permuter.flowCounter * decodeKey);
				Permuter.flowIndex++;
			}
			result = new String(buffer, 4, buffer.length - 4);
		}
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
