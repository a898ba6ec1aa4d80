/*
 * Gives each node a fixed depth and writes indentation for it into a StringBuilder. appendTo
 * writes one decoded unit per depth level, and appendPrevious writes for the level above or writes
 * nothing, depending on counter parity. Both go through appendRepeated, which decodes the unit
 * again on each repetition using decode, a reversed table lookup over the bytes of a fixed string.
 * The static counters flowIndex and flowCounter are shared by every instance and are shifted on
 * each call.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

public abstract class IndentedNode extends BaseHandler {
    private static int flowIndex = 1;
    private static int flowCounter;
    // Decoder settings: which input form is read, the char offset and the lookup table
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private static int charOffset = 69;
    private static char[] alphabet = {'e'};
    /**
     * Indentation units per level. Because byte is signed, a zero or negative depth makes appendTo
     * write nothing, since the repeat loop never runs.
     */
    private final byte depth;

    public IndentedNode(byte depth) {
        this.depth = depth;
    }

    protected final void appendTo(StringBuilder sb) {
        // The text appended is the same on both branches: depth units.
        int step = flowCounter + 69;
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 28 : 15) != 28) {
            appendRepeated(sb, depth);
        } else {
            appendRepeated(sb, depth);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    protected final void appendPrevious(StringBuilder sb) {
        int step = flowIndex + 33;
        flowCounter = step % 128;
        // From the initial flowIndex of 1 the step is 34, which is even, so depth - 1 units are
        // written; for depth 3 that is 2. On an odd step, depth << -1 shifts by 31 and gives 0 or
        // a negative number, so nothing is appended.
        appendRepeated(sb, (step % 2 != 0 ? 87 : 28) != 28 ? depth << -1 : depth - 1);
    }

    // Appends the decoded unit the given number of times
    private static void appendRepeated(StringBuilder sb, int times) {
        int step = flowIndex + 77;
        flowCounter = step % 128;
        int parity = step % 2;
        // The unit is decoded anew on every iteration; intern makes every copy resolve to one
        // shared String instance.
        for (int i = 0; i < times; i++) {
            int next = flowIndex + 1;
            flowCounter = next % 128;
            int nextParity = next % 2;
            // MeasureSpec.getMode keeps only the top two bits of its argument, so getMode(0) is 0
            // and the shift is 127.
            sb.append(decode(null, 127 - View.MeasureSpec.getMode(0), null, "\u0081\u0081").intern());
        }
        int last = flowCounter + 69;
        flowIndex = last % 128;
        if ((last % 2 == 0 ? 11 : 80) != 80) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Maps each code, read in reverse order, through the lookup table
    private static String decode(String str, int shift, int[] codes, String str2) {
        // Uses the first enabled source: the bytes of str2 if decodeFromBytes is set, otherwise
        // the chars of str, otherwise codes. With the flags as initialised and never changed, the
        // byte path is taken every time.
        try {
            // Java bytes are signed, so a char above 127 becomes a negative byte; the shift must
            // bring every index into the table's range, or the lookup throws.
            byte[] bArr = (byte[]) (str2 != null ? str2.getBytes("ISO-8859-1") : str2);
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            String result;
            // ByteDecoderState holds the shared index and length; returning from inside the block
            // still releases the lock.
            synchronized (ByteDecoderState.lock) {
                char[] table = alphabet;
                int offset = charOffset;
                if (decodeFromBytes) {
                    char[] out = new char[ByteDecoderState.length = bArr.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length) {
                        // Output position i takes input position length-1-i, which reverses the
                        // text, and each char is the table entry minus charOffset.
                        out[ByteDecoderState.index] = (char) (table[bArr[ByteDecoderState.length - 1 - ByteDecoderState.index] + shift] - offset);
                        ByteDecoderState.index++;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[ByteDecoderState.length = charArray.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length) {
                        // Unlike the byte path, the char and code paths subtract the shift from
                        // each input value instead of adding it.
                        out[ByteDecoderState.index] = (char) (table[charArray[ByteDecoderState.length - 1 - ByteDecoderState.index] - shift] - offset);
                        ByteDecoderState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[ByteDecoderState.length = codes.length];
                ByteDecoderState.index = 0;
                while (ByteDecoderState.index < ByteDecoderState.length) {
                    out[ByteDecoderState.index] = (char) (table[codes[ByteDecoderState.length - 1 - ByteDecoderState.index] - shift] - offset);
                    ByteDecoderState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked exception without
        // declaring it; at run time the original throwable propagates, and the return type only
        // lets callers write throw.
        throw (T) th;
    }
}
