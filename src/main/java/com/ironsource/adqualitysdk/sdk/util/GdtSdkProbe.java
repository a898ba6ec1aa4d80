/*
 * Implements an AdSourceBase entry that reports GDTAdSdk as its target class, builds a
 * GdtDescriptor from a decoded alternate name, and returns decoded display names. Each public
 * method advances the static counters flowCounter and flowRemainder, each kept in 0..127 by a
 * modulo 128. In getName and getAltName, the parity of the running sum picks which offset is
 * passed to decodeString. Decoding reads charTable with a fixed shift while holding
 * ByteDecoderState.lock, so concurrent callers take turns.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtSdkProbe extends AdSourceBase {
    // Counters that drive the opaque branch conditions below.
    private static int flowCounter = 1;
    /**
     * Selects the byte-array input path in decodeString; while it is true, the char and int paths
     * after it are not reached.
     */
    private static boolean useByteInput = true;
    /**
     * Subtracted from every table entry that decodeString reads.
     */
    private static int charShift = 54;
    /**
     * Consulted only when useByteInput is false, and then it chooses the char path over the
     * int-array path.
     */
    private static boolean useCharInput = true;
    private static int flowRemainder;
    /**
     * Lookup table for decodeString; each input element combined with the offset must be a valid
     * index into it.
     */
    private static char[] charTable = {};

    @Override
    public final String getName() {
        // With flowRemainder at 0 the sum is 57, which is odd, so the second offset expression is
        // used: TextUtils.indexOf on an empty string gives -1, which makes the offset 127.
        int i = flowRemainder + 57;
        flowCounter = i % 128;
        return decodeString(null,
                (i % 2 == 0 ? 70 : 39) != 39 ? TextUtils.indexOf("", '$') + 6538 : TextUtils.indexOf("", '0') + 128,
                null,
                "")
                .intern();
    }

    /**
     * @return Provider's GDT SDK class.
     */
    @Override
    public final Class getTargetClass() {
        int i = flowCounter + 33;
        int next = flowRemainder = i % 128;
        int parity = i % 2;
        Class<GDTAdSdk> sdkClass = GDTAdSdk.class;
        // Advances flowCounter from the remainder just stored; the class literal is returned
        // whatever the parities are.
        int j = next + 29;
        flowCounter = j % 128;
        int parity2 = j % 2;
        return sdkClass;
    }

    /**
     * @return A new Descriptor.
     */
    @Override
    public final Descriptor createDescriptor() {
        // getAltName runs first, so creating a descriptor moves the counters through that method
        // before the update below.
        Descriptor descriptor = new GdtDescriptor(getAltName());
        int i = flowRemainder + 49;
        flowCounter = i % 128;
        int parity = i % 2;
        return descriptor;
    }

    @Override
    public final String getAltName() {
        // An even sum passes 126 minus the lastIndexOf lookup, and an odd sum passes 67 modulo
        // that same lookup.
        int i = flowCounter + 119;
        flowRemainder = i % 128;
        String name = decodeString(null,
                (i % 2 != 0 ? 1 : 47) != 1 ? 126 - TextUtils.lastIndexOf("", '0', 0, 0)
                : 67 % TextUtils.lastIndexOf("", '\u0018', 0, 0), null, "")
                .intern();
        // This second update happens after decoding; its parity is computed and then dropped.
        int j = flowCounter + 17;
        flowRemainder = j % 128;
        int parity = j % 2;
        return name;
    }

    // Decodes a string by reading the character table in reverse index order.
    private static String decodeString(String chars, int offset, int[] codes, String bytes) {
        try {
            // A null source stays null here, so the path chosen below needs a non-null array for
            // its length read.
            byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // ByteDecoderState holds the loop index and length as shared static fields, so the
            // whole decode has to run under its lock.
            synchronized (ByteDecoderState.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (useByteInput) {
                    char[] buf = new char[ByteDecoderState.length = byteInput.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length) {
                        buf[ByteDecoderState.index] = (char) (table[byteInput[ByteDecoderState.length - 1 - ByteDecoderState.index] + offset] - shift);
                        ByteDecoderState.index++;
                    }
                    return new String(buf);
                }
                if (useCharInput) {
                    char[] buf = new char[ByteDecoderState.length = charInput.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length) {
                        buf[ByteDecoderState.index] = (char) (table[charInput[ByteDecoderState.length - 1 - ByteDecoderState.index] - offset] - shift);
                        ByteDecoderState.index++;
                    }
                    return new String(buf);
                }
                // Reached only when both flags are false, and then reads the int array codes.
                char[] buf = new char[ByteDecoderState.length = codes.length];
                ByteDecoderState.index = 0;
                while (ByteDecoderState.index < ByteDecoderState.length) {
                    buf[ByteDecoderState.index] = (char) (table[codes[ByteDecoderState.length - 1 - ByteDecoderState.index] - offset] - shift);
                    ByteDecoderState.index++;
                }
                result = new String(buf);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions, such as an encoding failure from getBytes, are rethrown as they
            // are, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to the type variable lets a checked Throwable escape without a throws clause. The
     * method never returns normally, and its RuntimeException return type lets callers write throw
     * in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
