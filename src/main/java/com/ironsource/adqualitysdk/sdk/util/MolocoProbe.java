/*
 * Gives an AdSourceBase entry targeting Moloco two labels and a descriptor built from the
 * alternate label. Labels come from decodeShifted, which shifts each char by an offset, may rotate
 * the array left and may reverse it, holding CharCipher.lock for its shared fields.
 * createDescriptor depends on getAltName, and every public method steps the static stateA/stateB
 * counters whose parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoProbe
    extends AdSourceBase
{
    @Override
    public final String getName()
    {
        stateA = ((stateB + 47) % 128);
        // normalizeMetaState(0) is 0, so 31 chars are produced. The shift is 158 while the pid is
        // below 2^22, and the rotation is 13 while the touch slop is below 256.
        String str = decodeShifted(31 + KeyEvent.normalizeMetaState(0), true, (android.os.Process.myPid() >> 22) + 158, "", 13 + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        stateB = ((stateA + 91) % 128);
        if (stateB % 2 != 0) {
            // throws NullPointerException
            ((MolocoProbe)null).baseHashCode();
        }
        return str;
    }
    
    @Override
    public final Class getTargetClass()
    {
        stateB = ((stateA + 31) % 128);
        Class localClass;
        if ((stateB % 2 != 0 ? 41 : 30) != 30) {
            localClass = Moloco.class;
            // throws ArithmeticException
            int i = 33 / 0;
        } else {
            localClass = Moloco.class;
        }
        return localClass;
    }
    
    @Override
    public final Descriptor createDescriptor()
    {
        MolocoDescriptor localMolocoDescriptor = new MolocoDescriptor(getAltName());
        stateA = ((stateB + 107) % 128);
        if (stateA % 2 == 0) {
            // throws NullPointerException
            ((MolocoProbe)null).baseHashCode();
        }
        return localMolocoDescriptor;
    }
    
    @Override
    public final String getAltName()
    {
        stateB = ((stateA + 17) % 128);
        // From the initial stateA of 1, stateB becomes 18, which is even. The first call therefore
        // takes the six-char, reversed path with rotation 5 + 0.
        return (stateB % 2 == 0 ? decodeShifted(6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), true, 169 + MotionEvent.axisFromString(""), "", 5 + ExpandableListView.getPackedPositionType(0L)) : decodeShifted(ViewConfiguration.getMinimumFlingVelocity() - 68 + 3, false, 6190 * MotionEvent.axisFromString(""), "", 4 % ExpandableListView.getPackedPositionType(1L))).intern();
    }
    
    /**
     * paramInt1 is the output length and must not exceed the input length. When rotating,
     * paramInt3 must not exceed paramInt1, or arraycopy throws.
     */
    private static String decodeShifted(int paramInt1, boolean paramBoolean, int paramInt2, String paramString, int paramInt3)
    {
        char[] arrayOfChar1 = paramString != null ? paramString.toCharArray() : null;
        synchronized (CharCipher.lock)
        {
            int i = paramInt1;
            char[] arrayOfChar2 = new char[i];
            CharCipher.index = 0;
            while (CharCipher.index < i)
            {
                CharCipher.value = arrayOfChar1[CharCipher.index];
                arrayOfChar2[CharCipher.index] = ((char)(CharCipher.value + paramInt2));
                // Each char gains paramInt2 minus xorKey and wraps modulo 65536 through the char
                // cast.
                arrayOfChar2[CharCipher.index] = ((char)(arrayOfChar2[CharCipher.index] - xorKey));
                CharCipher.index += 1;
            }
            if (paramInt3 > 0)
            {
                CharCipher.rotation = paramInt3;
                char[] arrayOfChar3 = new char[i];
                System.arraycopy(arrayOfChar2, 0, arrayOfChar3, 0, i);
                // Rotates left by the rotation count. For example, abcde with rotation 2 becomes
                // cdeab, because the first two chars move to the tail.
                System.arraycopy(arrayOfChar3, 0, arrayOfChar2, i - CharCipher.rotation, CharCipher.rotation);
                System.arraycopy(arrayOfChar3, CharCipher.rotation, arrayOfChar2, 0, i - CharCipher.rotation);
            }
            if (paramBoolean)
            {
                arrayOfChar1 = new char[i];
                CharCipher.index = 0;
                while (CharCipher.index < i)
                {
                    // Reversal runs after the rotation, so with both steps abcde and rotation 2
                    // gives baedc.
                    arrayOfChar1[CharCipher.index] = arrayOfChar2[(i - CharCipher.index - 1)];
                    CharCipher.index += 1;
                }
                arrayOfChar2 = arrayOfChar1;
            }
            paramString = new String(arrayOfChar2);
        }
        return paramString;
    }
    
    private int baseHashCode()
    {
        return super.hashCode();
    }
    
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Subtracted from every shifted char in decodeShifted.
     */
    private static int xorKey = 60;
}
