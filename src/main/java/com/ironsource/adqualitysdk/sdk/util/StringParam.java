package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class StringParam extends ExpressionNode {

    private final String value;

    public StringParam(String value) {
        this.value = Codec.decode(value);
    }

    @Override
    public final ExpressionValue resolve(EvalContext ec, CallContext scope) {
        return new ExpressionValue(scope.getScope()
                .find(PatternUtils.removeSuffix(value, decodeString(6 + ((ViewConfiguration.getLongPressTimeout() >> 16)), true, 152 + ((ViewConfiguration.getWindowTouchSlop() >> 8)), "\u0013\u0001\f\u0003\uffce\u0013", 5 + Color.red(0)).intern())));
    }

    @Override
    public final String toString() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        StringParam that = (StringParam) o;

        //noinspection SimplifiableIfStatement
        if ((value != null ? !value.equals(that.value) : that.value != null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return (value != null ? value.hashCode() : 0);
    }

    private static int seed = 56;

    // Decodes an obfuscated string literal: shifts each char, rotates by the given count, optionally reverses.
    private static String decodeString(int keyLength, boolean reversed, int fixedKey, String ciphered, int rotation) {
        char[] encodedChars = (char[])(ciphered == null ? ciphered : ciphered.toCharArray());
        char[] keyChars;
        synchronized (CharCipher.lock) {
            keyChars = new char[keyLength];
            CharCipher.index = 0;
            while (CharCipher.index < keyLength) {
                CharCipher.current = encodedChars[CharCipher.index];

                keyChars[CharCipher.index] = (char) (CharCipher.current + fixedKey);

                keyChars[CharCipher.index] -= seed;

                CharCipher.index++;
            }
            if (rotation > 0) {
                CharCipher.shiftCount = rotation;
                final char[] tmp = new char[keyLength];
                System.arraycopy(keyChars, 0, tmp, 0, keyLength);
                System.arraycopy(tmp, 0, keyChars, keyLength - CharCipher.shiftCount, CharCipher.shiftCount);
                System.arraycopy(tmp, CharCipher.shiftCount, keyChars, 0, keyLength - CharCipher.shiftCount);
            }

            if (reversed) {
                final char[] reversedData = new char[keyLength];
                CharCipher.index = 0;
                while (CharCipher.index < keyLength) {
                    reversedData[CharCipher.index] = keyChars[keyLength - CharCipher.index - 1];
                    CharCipher.index++;
                }
                keyChars = reversedData;
            }
            return new String(keyChars);
        }
    }

}
