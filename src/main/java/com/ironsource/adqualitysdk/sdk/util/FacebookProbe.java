/*
 * Supplies the labels, target class and descriptor for an AdSourceBase entry whose target is
 * AdSettings. Labels come from decodeString, a keystream cipher run under CharCipherState.lock. In
 * it, a four-char state and a four-char key are perturbed by the call's arguments and then
 * advanced once per output char. createDescriptor builds its descriptor from getAltName, and each
 * public method steps the shared stateA/stateB counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class FacebookProbe
    extends AdSourceBase
{
    @Override
    public final String getName()
    {
        stateB = ((stateA + 27) % 128);
        char c1 = (char)(8471 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        float f = AudioTrack.getMinVolume();
        // The sign of the minimum volume (-1, 0 or 1) moves the offset added to state char 2. The
        // key char above stays fixed for any key-repeat delay below 65536 ms, because the shift
        // then yields 0.
        String str = decodeString(c1, "\0\0\0\0", "", "", (f > 0.0F ? 1 : f == 0.0F ? 0 : -1) - 1065411901).intern();
        stateA = ((stateB + 49) % 128);
        return str;
    }
    
    @Override
    public final Class getTargetClass()
    {
        stateB = ((stateA + 103) % 128);
        stateA = ((stateB + 69) % 128);
        return AdSettings.class;
    }
    
    @Override
    public final Descriptor createDescriptor()
    {
        FacebookDescriptor localFacebookDescriptor = new FacebookDescriptor(getAltName());
        stateA = ((stateB + 65) % 128);
        return localFacebookDescriptor;
    }
    
    @Override
    public final String getAltName()
    {
        stateB = ((stateA + 109) % 128);
        // Color.blue(0) is 0, so XORing it into key char 0 leaves that char unchanged.
        String str = decodeString((char) Color.blue(0), "\0\0\0\0", "", "", TextUtils.indexOf("", "")).intern();
        stateA = ((stateB + 85) % 128);
        if (stateA % 2 == 0) {
            // throws NullPointerException
            int i = ((Object[])null).length;
        }
        return str;
    }
    
    /**
     * paramString1 is the starting state, paramString2 the key and paramString3 the cipher text,
     * and all three must be non-null. The state and key need at least four chars, since slots 0 to
     * 3 are read and written. The output has the cipher text's length, so empty input gives an
     * empty string.
     */
    private static String decodeString(char paramChar, String paramString1, String paramString2, String paramString3, int paramInt)
    {
        char[] arrayOfChar1 = paramString3 != null ? paramString3.toCharArray() : null;
        char[] arrayOfChar2 = paramString2 != null ? paramString2.toCharArray() : null;
        char[] arrayOfChar3 = paramString1 != null ? paramString1.toCharArray() : null;
        synchronized (CharCipherState.lock)
        {
            arrayOfChar2 = (char[])arrayOfChar2.clone();
            arrayOfChar3 = (char[])arrayOfChar3.clone();
            arrayOfChar2[0] = ((char)(arrayOfChar2[0] ^ paramChar));
            arrayOfChar3[2] = ((char)(arrayOfChar3[2] + paramInt));
            int i = arrayOfChar1.length;
            char[] arrayOfChar4 = new char[i];
            CharCipherState.index = 0;
            while (CharCipherState.index < i)
            {
                int j = (CharCipherState.index + 2) % 4;
                int k = (CharCipherState.index + 3) % 4;
                // One step of the generator adds a state char to a key char times 32718. The
                // remainder mod 65535 becomes the new key char, and the quotient (computed from
                // key slot k) becomes the carry stored back into the state. For example, index 0
                // reads state slot 2 and writes slot 3 of both arrays.
                CharCipherState.value = ((char)((arrayOfChar3[j] + arrayOfChar2[(CharCipherState.index % 4)] * 32718) % 65535));
                arrayOfChar3[k] = ((char)((arrayOfChar3[j] + arrayOfChar2[k] * 32718) / 65535));
                arrayOfChar2[k] = CharCipherState.value;
                // The output char is the cipher char XOR the fresh key char XOR the three static
                // constants. With xorKeyA and xorKeyB at 0, only seedChar changes the result.
                arrayOfChar4[CharCipherState.index] = ((char)(arrayOfChar1[CharCipherState.index] ^ arrayOfChar2[k] ^ xorKeyB ^ xorKeyA ^ seedChar));
                CharCipherState.index += 1;
            }
            paramString1 = new String(arrayOfChar4);
        }
        return paramString1;
    }
    
    private static int stateA = 1;
    private static int stateB;
    private static int xorKeyA = 0;
    private static long xorKeyB = 0L;
    /**
     * Folded into every output char of decodeString.
     */
    private static char seedChar = '\uf0a8';
}
