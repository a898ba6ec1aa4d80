/*
 * Gives an AdSourceBase entry targeting InneractiveAdManager two labels and a descriptor built
 * from the alternate label. Both labels come from decodeString, which XORs each char with its
 * index times a multiplier and with a static key, under DecodeStateC.lock. Each public method
 * steps the shared stateA/stateB counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveProbe
    extends AdSourceBase
{
    @Override
    public final String getName()
    {
        stateA = ((stateB + 113) % 128);
        // Odd stateA passes 16139 + (maxKeyCode >> 16). Even stateA passes (maxKeyCode << 34) *
        // 32553, and an int shift uses only the low five bits of its count, so that is a shift by
        // 2. From the initial stateB of 0, stateA becomes 113, which is odd.
        String str = decodeString("", (stateA % 2 == 0 ? 59 : 82) != 82 ? (KeyEvent.getMaxKeyCode() << 34) * 32553 : 16139 + (KeyEvent.getMaxKeyCode() >> 16)).intern();
        stateA = ((stateB + 61) % 128);
        return str;
    }
    
    @Override
    public final Class getTargetClass()
    {
        stateA = ((stateB + 119) % 128);
        
        stateA = ((stateB + 9) % 128);
        return InneractiveAdManager.class;
    }
    
    @Override
    public final Descriptor createDescriptor()
    {
        InneractiveDescriptor localInneractiveDescriptor = new InneractiveDescriptor(getAltName());
        stateB = ((stateA + 3) % 128);
        if (stateB % 2 != 0) {
            // throws ArithmeticException
            int i = 82 / 0;
        }
        return localInneractiveDescriptor;
    }
    
    @Override
    public final String getAltName()
    {
        stateA = ((stateB + 125) % 128);
        // getPackedPositionType(0L) is 0, so both branches pass 39359.
        return decodeString("", (stateA % 2 == 0 ? 0 : 1) != 0 ? 39359 + ExpandableListView.getPackedPositionType(0L) : 39359 >> ExpandableListView.getPackedPositionType(0L)).intern();
    }
    
    /**
     * Output length equals input length. Char 0 is XORed only with key, while char n also takes n
     * * multiplier, and the char cast keeps the low 16 bits. The lock keeps multiplier and index
     * from being changed mid-loop by another caller.
     */
    private static String decodeString(String paramString, int paramInt)
    {
        char[] arrayOfChar1 = paramString != null ? paramString.toCharArray() : null;
        synchronized (DecodeStateC.lock)
        {
            DecodeStateC.multiplier = paramInt;
            char[] arrayOfChar2 = new char[arrayOfChar1.length];
            DecodeStateC.index = 0;
            while (DecodeStateC.index < arrayOfChar1.length)
            {
                arrayOfChar2[DecodeStateC.index] = ((char)(arrayOfChar1[DecodeStateC.index] ^ DecodeStateC.index * DecodeStateC.multiplier ^ key));
                DecodeStateC.index += 1;
            }
            paramString = new String(arrayOfChar2);
        }
        return paramString;
    }
    
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Only its low 16 bits reach the output after the char cast.
     */
    private static long key = 2757544375072309387L;
}
