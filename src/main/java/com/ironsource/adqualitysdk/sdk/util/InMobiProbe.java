/*
 * Gives an AdSourceBase entry targeting InMobiSdk two labels and a descriptor built from the
 * alternate label. Both labels pass through decodeWithTable, which walks its input backwards,
 * shifts each value by paramInt, looks it up in charTable and subtracts offset. reverseFlagB, then
 * reverseFlagA, choose whether bytes, chars or ints are read. Each public method steps the shared
 * stateA/stateB counters, and ByteDecoderState is used only while holding its lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiProbe
    extends AdSourceBase
{
    @Override
    public final String getName()
    {
        stateB = ((stateA + 13) % 128);
        // indexOf of a char in an empty sequence is -1, so the shift passed is 127.
        String str = decodeWithTable(null, 126 - TextUtils.indexOf("", '0'), null, "").intern();
        stateA = ((stateB + 15) % 128);
        if (stateA % 2 == 0) {
            // throws ArithmeticException
            int i = 38 / 0;
        }
        return str;
    }
    
    @Override
    public final Class getTargetClass()
    {
        stateB = ((stateA + 69) % 128);
        Class localClass;
        if ((stateB % 2 != 0 ? 1 : 0) != 1) {
            localClass = InMobiSdk.class;
        } else {
            localClass = InMobiSdk.class;
            // throws NullPointerException
            int i = ((Object[])null).length;
        }
        return localClass;
    }
    
    @Override
    public final Descriptor createDescriptor()
    {
        InMobiDescriptor localInMobiDescriptor = new InMobiDescriptor(getAltName());
        stateA = ((stateB + 17) % 128);
        if (stateA % 2 == 0) {
            // throws NullPointerException
            ((InMobiProbe)null).baseHashCode();
        }
        return localInMobiDescriptor;
    }
    
    @Override
    public final String getAltName()
    {
        stateB = ((stateA + 37) % 128);
        // Even stateB passes 127 plus the empty-needle index. Odd stateB multiplies that same
        // index by 97. From the initial stateA of 1, stateB becomes 38, which is even.
        return decodeWithTable(null, (stateB % 2 != 0 ? 1 : 0) != 1 ? 127 + TextUtils.indexOf("", "") : TextUtils.indexOf("", "") * 97, null, "").intern();
    }
    
    /**
     * Output length matches the chosen input, with slot n reading input slot length - 1 - n. A
     * failure in getBytes or in a lookup is rethrown unchanged through sneakyThrow.
     */
    private static String decodeWithTable(String paramString1, int paramInt, int[] paramArrayOfInt, String paramString2)
    {
        try
        {
            byte[] arrayOfByte = paramString2 != null ? paramString2.getBytes("") : null;
            char[] arrayOfChar1 = paramString1 != null ? paramString1.toCharArray() : null;
            String str;
            synchronized (ByteDecoderState.lock)
            {
                char[] arrayOfChar2 = charTable;
                char[] arrayOfChar3;
                int i = offset;
                if (reverseFlagB)
                {
                    arrayOfChar3 = new char[ByteDecoderState.length = arrayOfByte.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length)
                    {
                        // Adds paramInt to each byte, and the sum must index inside charTable.
                        // Bytes are signed, so values of 128 and above arrive negative.
                        arrayOfChar3[ByteDecoderState.index] = ((char)(arrayOfChar2[(arrayOfByte[(ByteDecoderState.length - 1 - ByteDecoderState.index)] + paramInt)] - i));
                        ByteDecoderState.index += 1;
                    }
                    str = new String(arrayOfChar3);
                }
                else if (reverseFlagA)
                {
                    arrayOfChar3 = new char[ByteDecoderState.length = arrayOfChar1.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length)
                    {
                        // The char and int paths subtract paramInt instead. For example, input 130
                        // with shift 127 reads table slot 3.
                        arrayOfChar3[ByteDecoderState.index] = ((char)(arrayOfChar2[(arrayOfChar1[(ByteDecoderState.length - 1 - ByteDecoderState.index)] - paramInt)] - i));
                        ByteDecoderState.index += 1;
                    }
                    str = new String(arrayOfChar3);
                }
                else
                {
                    arrayOfChar3 = new char[ByteDecoderState.length = paramArrayOfInt.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length)
                    {
                        arrayOfChar3[ByteDecoderState.index] = ((char)(arrayOfChar2[(paramArrayOfInt[(ByteDecoderState.length - 1 - ByteDecoderState.index)] - paramInt)] - i));
                        ByteDecoderState.index += 1;
                    }
                    str = new String(arrayOfChar3);
                }
            }
            return str;
        }
        catch (Throwable e)
        {
            // Rethrows checked and unchecked failures alike without wrapping them.
            throw sneakyThrow(e);
        }
    }
    
    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
    
    private int baseHashCode()
    {
        return super.hashCode();
    }
    
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Checked first, so while true the byte path wins over reverseFlagA.
     */
    private static boolean reverseFlagB = true;
    private static char[] charTable = new char[0];
    /**
     * Subtracted from every table char, with wraparound through the char cast.
     */
    private static int offset = 179;
    private static boolean reverseFlagA = true;
}
