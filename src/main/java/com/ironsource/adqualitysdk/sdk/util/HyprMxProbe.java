/*
 * Gives an AdSourceBase entry targeting PlacementType two labels and a descriptor made from the
 * alternate label. Both labels go through decodeWithTable. It reads its input from last to first,
 * shifts each value by paramInt, looks it up in the static charTable and subtracts xorKey.
 * forwardFlag and reverseFlag choose the input: bytes of paramString2, else chars of paramString1,
 * else the int array. The stateA/stateB counters are static and unlocked, while the
 * ByteDecoderState fields are guarded by ByteDecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class HyprMxProbe
    extends AdSourceBase
{
    @Override
    public final String getName()
    {
        stateA = ((stateB + 97) % 128);
        float f = AudioTrack.getMinVolume();
        // The volume sign term is 0 when the minimum volume is 0, which gives a shift of 127.
        String str = decodeWithTable(null, 127 - (f > 0.0F ? 1 : f == 0.0F ? 0 : -1), null, "").intern();
        stateB = ((stateA + 53) % 128);
        return str;
    }
    
    @Override
    public final Class getTargetClass()
    {
        stateA = ((stateB + 75) % 128);
        Class localClass;
        if ((stateA % 2 == 0 ? 0 : 1) != 1) {
            localClass = PlacementType.class;
            // throws ArithmeticException
            int i = 54 / 0;
        } else {
            localClass = PlacementType.class;
        }
        return localClass;
    }
    
    @Override
    public final Descriptor createDescriptor()
    {
        HyprMxDescriptor localHyprMxDescriptor = new HyprMxDescriptor(getAltName());
        stateB = ((stateA + 23) % 128);
        if (stateB % 2 != 0) {
            // throws NullPointerException
            ((HyprMxProbe)null).baseHashCode();
        }
        return localHyprMxDescriptor;
    }
    
    @Override
    public final String getAltName()
    {
        stateB = ((stateA + 111) % 128);
        // Odd stateB shifts by 84 >>> (maxFlingVelocity / 108). Even stateB shifts by 127 -
        // (maxFlingVelocity >> 16), which is 127 for velocities below 65536. From the initial
        // stateA of 1, stateB becomes 112, which is even.
        return decodeWithTable(null, (stateB % 2 != 0 ? 89 : 60) != 60 ? 84 >>> ViewConfiguration.getMaximumFlingVelocity() / 108 : 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, "").intern();
    }
    
    /**
     * The output always has the length of whichever input is read, in reverse order. For input
     * length 3, output slot 0 reads input slot 2. Any exception, including the checked one
     * getBytes can raise, is rethrown as is through sneakyThrow.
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
                int i = xorKey;
                if (forwardFlag)
                {
                    arrayOfChar3 = new char[ByteDecoderState.length = arrayOfByte.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length)
                    {
                        // In the byte path the table index is byte + paramInt. The index must fall
                        // inside charTable, or the lookup throws.
                        arrayOfChar3[ByteDecoderState.index] = ((char)(arrayOfChar2[(arrayOfByte[(ByteDecoderState.length - 1 - ByteDecoderState.index)] + paramInt)] - i));
                        ByteDecoderState.index += 1;
                    }
                    str = new String(arrayOfChar3);
                }
                else if (reverseFlag)
                {
                    arrayOfChar3 = new char[ByteDecoderState.length = arrayOfChar1.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length)
                    {
                        // The char and int paths subtract paramInt rather than add it, so the same
                        // shift value moves the index the other way.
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
     * Tested before reverseFlag, so while it is true the byte path runs whatever reverseFlag
     * holds.
     */
    private static boolean forwardFlag = true;
    /**
     * Every index computed in decodeWithTable must be below this table's length.
     */
    private static char[] charTable = new char[0];
    private static boolean reverseFlag = true;
    /**
     * Subtracted from every table char before it becomes output.
     */
    private static int xorKey = 5;
}
