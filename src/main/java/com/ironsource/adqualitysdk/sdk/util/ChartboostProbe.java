/*
 * Gives an AdSourceBase subclass two label strings, a target class and a descriptor built from the
 * alternate label. Both labels come from decodeString, which builds a char array through
 * Permuter.permute and then unmasks it under the shared Permuter lock. createDescriptor calls
 * getAltName for its argument, so the two counter updates happen in that order. Each public method
 * steps the static counters stateA and stateB modulo 128, and their parity picks the branch taken.
 * Those counters are shared by all callers and are not locked, so results can depend on earlier
 * calls.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostProbe
    extends AdSourceBase
{
    @Override
    public final String getName()
    {
        stateB = ((stateA + 13) % 128);
        // stateB parity picks the argument. Odd maps to 60, so 1 / (tapTimeout * 36) is passed,
        // which is 0 for any positive timeout. Even passes 1 - (tapTimeout >> 16), which is 1 for
        // any timeout below 65536 ms. From the initial stateA of 1, stateB becomes 14, which is
        // even.
        String str = decodeString("", (stateB % 2 != 0 ? 60 : 95) != 60 ? 1 - (ViewConfiguration.getTapTimeout() >> 16) : 1 / (ViewConfiguration.getTapTimeout() * 36)).intern();
        stateB = ((stateA + 65) % 128);
        if (stateB % 2 != 0) {
            // throws ArithmeticException
            int i = 83 / 0;
        }
        return str;
    }
    
    @Override
    public final Class getTargetClass()
    {
        stateB = ((stateA + 41) % 128);
        Class localClass;
        if ((stateB % 2 != 0 ? 36 : 86) != 36) {
            localClass = Chartboost.class;
        } else {
            localClass = Chartboost.class;
            // throws NullPointerException
            int i = ((Object[])null).length;
        }
        return localClass;
    }
    
    @Override
    public final Descriptor createDescriptor()
    {
        ChartboostDescriptor localChartboostDescriptor = new ChartboostDescriptor(getAltName());
        stateB = ((stateA + 103) % 128);
        if (stateB % 2 != 0) {
            // throws NullPointerException
            ((ChartboostProbe)null).baseHashCode();
        }
        return localChartboostDescriptor;
    }
    
    @Override
    public final String getAltName()
    {
        stateB = ((stateA + 41) % 128);
        String str = decodeString("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        stateA = ((stateB + 73) % 128);
        if (stateA % 2 == 0) {
            // throws NullPointerException
            ((ChartboostProbe)null).baseHashCode();
        }
        return str;
    }
    
    /**
     * The result skips the first four chars of the permuted array. Those chars serve only as a
     * rolling mask, so permute must return at least four chars or the String constructor throws.
     * Holding Permuter.lock keeps another caller from moving flowIndex and flowCounter in the
     * middle of the loop.
     */
    private static String decodeString(String paramString, int paramInt)
    {
        char[] arrayOfChar1 = paramString != null ? paramString.toCharArray() : null;
        synchronized (Permuter.lock)
        {
            char[] arrayOfChar2 = Permuter.permute(key, arrayOfChar1, paramInt);
            Permuter.flowIndex = 4;
            while (Permuter.flowIndex < arrayOfChar2.length)
            {
                Permuter.flowCounter = (Permuter.flowIndex - 4);
                // Each char from index 4 onward is XORed with char index % 4 and with key times
                // its distance from index 4. The char cast keeps the low 16 bits. For example, at
                // flowIndex 6 the mask is char 2 and the multiplier is 2.
                arrayOfChar2[Permuter.flowIndex] = ((char)(arrayOfChar2[Permuter.flowIndex] ^ arrayOfChar2[(Permuter.flowIndex % 4)] ^ key * Permuter.flowCounter));
                Permuter.flowIndex += 1;
            }
            paramString = new String(arrayOfChar2, 4, arrayOfChar2.length - 4);
        }
        return paramString;
    }
    
    private int baseHashCode()
    {
        return super.hashCode();
    }
    
    /**
     * Parity of these counters selects branches in every public method.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Key is fed both to Permuter.permute and to the per-char XOR.
     */
    private static long key = 8706025318067162097L;
}
