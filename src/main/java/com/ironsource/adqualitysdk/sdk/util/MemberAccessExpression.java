/*
 * Resolves a named member on whatever the inner expression evaluates to. A CallContext target is
 * asked to look up the name itself. Any other object has the name read reflectively as a field,
 * and every failure turns into a null-valued result instead of an exception. toString joins the
 * inner text and the name with a separator decoded at run time.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class MemberAccessExpression extends ExpressionNode {

    private final ExpressionNode inner;
    private final String name;

    public MemberAccessExpression(ExpressionNode inner, String name) {
        this.inner = inner;
        this.name = name;
    }

    @Override
    public final ExpressionValue resolve(EvalContext ec, CallContext sc) {
        // The inner expression is re-evaluated on every resolve, and no result is cached.
        Object target = inner.evaluate(ec, sc).getValue();
        // A CallContext target takes precedence over reflection, even if it also declares a field
        // with that name.
        if (target instanceof CallContext) {
            return new ExpressionValue(((CallContext) target).lookup(name));
        } else {
            try {
                // getDeclaredField sees only fields declared on the exact runtime class, not
                // inherited ones. With no setAccessible call, inaccessible fields throw. A null
                // target throws NullPointerException at getClass(). All of these cases fall into
                // the catch.
                return new ExpressionValue(target.getClass().getDeclaredField(name).get(target));
            } catch (Exception e) {
                return new ExpressionValue(null);
            }
        }
    }

    @Override
    public final String toString() {
        // getTouchSlop() is small, so shifting it right by 8 gives 0 and the length is 1. The one
        // pair decodes to two chars, of which the first is kept.
        return inner.toString() + decodeText("\u8BAA\uE6EE", 1 - ((ViewConfiguration.getTouchSlop() >> 8))).intern() + name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MemberAccessExpression that = (MemberAccessExpression) o;

        if (inner != null ? !inner.equals(that.inner) : that.inner != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public final int hashCode() {
        int result = inner != null ? inner.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string literal (16-round block cipher over char pairs).
    private static java.lang.String decodeText(java.lang.String s, int len) {
        char[] encodedChar = (char [])(s == null ? s : s.toCharArray());
        char[] result ;
        // Shares the ByteCipher lock and static cursor with the other pair-cipher decoders, so
        // only one of them runs at a time.
        synchronized (com.ironsource.adqualitysdk.sdk.util.ByteCipher.lock) {
            result = new char[encodedChar.length];
            com.ironsource.adqualitysdk.sdk.util.ByteCipher.index=0;
            char[] temp = new char[2];
            while (com.ironsource.adqualitysdk.sdk.util.ByteCipher.index < encodedChar.length) {
                temp[0] = encodedChar[com.ironsource.adqualitysdk.sdk.util.ByteCipher.index];
                temp[1] = encodedChar[com.ironsource.adqualitysdk.sdk.util.ByteCipher.index + 1];
                int sum2 = 0xE374;

                for (int i= 0; i < 16; i++) {
                    temp[1] -= ((((temp[0] << 4) +  k2) ^ (temp[0] + sum2)) ^ ((temp[0] >>> 5) + k1 )) ;
                    temp[0] -= ((((temp[1] << 4) +  k3) ^ (temp[1] + sum2)) ^ ((temp[1] >>> 5) + k4)) ;
                    sum2 -= 0x9E37;
                }
                result[com.ironsource.adqualitysdk.sdk.util.ByteCipher.index] = temp[0];
                result[com.ironsource.adqualitysdk.sdk.util.ByteCipher.index + 1] = temp[1];

                com.ironsource.adqualitysdk.sdk.util.ByteCipher.index += 2;
            }
            // Only the first len decoded chars are returned.
            return new String(result, 0, len);
        }
    }

    /**
     * These keys differ from the ones in AssignmentExpression, so each class's encoded strings
     * decode only with its own decoder.
     */
    private static char k2 = '\ue224';
    private static char k1 = '\ud714';
    private static char k4 = '\ue4fc';
    private static char k3 = '\u0215';
}
