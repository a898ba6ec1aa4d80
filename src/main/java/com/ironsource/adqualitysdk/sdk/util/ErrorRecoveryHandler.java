/*
 * Runs a try/catch step of an interpreted script tree. execute runs the primary sequence in a
 * child EvalContext and, if anything is thrown, pushes the primary onto the caller's context,
 * enters this node and runs the fallback with the throwable bound under the error key's name.
 * lengthAt and minLength report sizes from the primary, fallback and entered state. equals and
 * hashCode compare all three fields, and toString joins them with separators that decodeString
 * produces under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class ErrorRecoveryHandler extends BaseHandler {
    private static char roundKeyA = 0x15c7;
    private static char roundKeyB = 0xdc1f;
    private final SequenceNode primary;
    private final SequenceNode fallback;
    private final VariableExpression errorKey;
    private static char keyA = 0x8f76;
    private static char roundKeyC = 0xa01a;

    public ErrorRecoveryHandler(SequenceNode primary, 
                                SequenceNode fallback, VariableExpression errorKey) {
        super();
        this.primary = primary;
        this.fallback = fallback;
        this.errorKey = errorKey;
    }

    @Override
    public ExpressionValue execute(EvalContext context, CallContext callContext) {
        try {
            if (primary == null) {
                // A missing primary counts as success with an empty value, so the fallback never
                // runs in this case.
                return new ExpressionValue(null);
            }
            // The primary gets its own child context, and any Throwable it raises, errors
            // included, is caught below.
            return primary.execute(
                new EvalContext(context), callContext);
        } catch (Throwable t) {
            // The context records the failed primary and this node before the fallback runs.
            // lengthAt later sees this node through isEntered.
            context.push(this.primary);
            if (fallback != null) {
                context.enter(this);

                Map<String, Object> vars = new HashMap<String, 
                    Object>();
                if (this.errorKey != null) {
                    // The throwable is bound under the name NameUtils derives from the key. With
                    // no errorKey the fallback still runs without that variable.
                    vars.put(NameUtils.toName(this.errorKey.getKey()), t);
                }
                // The error variables sit over the caller's context, not the primary's child
                // context.
                return fallback.execute(new EvalContext(vars, context), callContext);
            } else {
                return new ExpressionValue(null);
            }
        }
    }

    @Override
    public int lengthAt(EvalContext context) {
        if (context.isEntered(this)) {
            // Once entered through the catch path, the length is 1 whatever the primary's size.
            return 0x1;
        }
        return primary.minLength();
    }

    @Override
    public int minLength() {
        // With primary 3 and fallback 2 the result is 3 + 2 - 1 = 4. Without a fallback it is just
        // 3.
        return primary.minLength() + (fallback != null ? fallback.minLength() - 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder().append(decodeString(
            "",
            (android.os.Process.myPid() >> 22) + 4).intern()).append(this.primary).append(decodeString(
            "",
            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8).intern()).append(this.errorKey).append(decodeString(
            "",
            AndroidCharacter.getMirror('0') - 46).intern()).append(this.fallback).toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean checkState = this == o
            || (o != null && getClass() == o.getClass());
        if (checkState) {
            ErrorRecoveryHandler that = (ErrorRecoveryHandler) o;
            if (this.primary != null
                    ? !this.primary.equals(that.primary)
                    : that.primary != null) {
                return false;
            }
            if (this.fallback != null
                    ? !this.fallback.equals(that.fallback)
                    : that.fallback != null) {
                return false;
            }
            if (this.errorKey != null
                    ? !this.errorKey.equals(that.errorKey)
                    : that.errorKey != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With primary hash 1, a null fallback and errorKey hash 2: ((1 * 31) + 0) * 31 + 2 = 963.
        int v = this.primary != null
            ? this.primary.hashCode() : 0;
        v *= 31;
        v += this.fallback != null
            ? this.fallback.hashCode() : 0;
        v *= 31;
        v += this.errorKey != null
            ? this.errorKey.hashCode() : 0;
        return v;
    }

    // Decodes a TEA-style encoded string, two chars at a time
    private static String decodeString(final String s, int length) {
        // s must be non-null and of even length, because chars are read in pairs through index +
        // 1.
        final char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // The loop index lives in static TeaCipherState, so the lock keeps concurrent decodes from
        // sharing it.
        synchronized (TeaCipherState.lock) {
            final char[] decoded = new char[chars.length];
            TeaCipherState.index = 0;
            char[] pair = new char[0x2];
            while (TeaCipherState.index < chars.length) {
                pair[0x0] = chars[TeaCipherState.index];
                pair[0x1] = chars[TeaCipherState.index + 1];
                int teaPlus = 0xe370;
                int v = 0x0;
                while (v < 0x10) {
                    // Each of the 16 rounds subtracts key-mixed shifts of one char from the other,
                    // while teaPlus drops by 0x9e37 per round.
                    pair[0x1] -= pair[0x0] + teaPlus
                        ^ (pair[0x0] << 0x4) + roundKeyA
                        ^ (pair[0x0] >>> 0x5) + keyA;
                    pair[0x0] -= pair[0x1] + teaPlus
                        ^ (pair[0x1] << 0x4) + roundKeyC
                        ^ (pair[0x1] >>> 0x5) + roundKeyB;
                    teaPlus -= 0x9e37;
                    v++;
                }
                decoded[TeaCipherState.index] = pair[0x0];
                decoded[TeaCipherState.index + 1] = pair[0x1];
                TeaCipherState.index += 0x2;
            }
            // Only the first length decoded chars are kept, so length must not exceed the input's
            // size.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
