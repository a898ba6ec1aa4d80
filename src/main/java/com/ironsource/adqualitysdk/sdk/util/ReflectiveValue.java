/*
 * Wraps one reflective source (a Field read on an owner object, or a Collection or Map kept beside
 * that owner) and exposes it to callers through invoke, which maps a method name to one accessor.
 * invoke narrows the name by its hash, confirms it against a string decoded at call time, and
 * returns the matching getter or flag result, or performs set. A name that matches no case is
 * handed to a new Dispatcher, and any exception is logged and yields null. Both static decoders
 * lock their work because their loop counters live in shared static state.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveValue<T> extends CommandBase implements Invocable, ClientHolder<T> {
    /**
     * Set only by the first constructor; when non-null, get and set read and write this field on
     * owner.
     */
    private Field field;
    private Collection collection;
    private Map map;
    /**
     * Instance the field is accessed on; for the collection and map variants it is what get
     * returns.
     */
    private Object owner;

    /**
     * Handed back unchanged by getDelegate; this class never calls into it.
     */
    private ClientHolder delegate;

    /**
     * Each constructor fills exactly one of field, collection or map, so hasField, hasCollection
     * and hasMap tell the variants apart.
     */
    ReflectiveValue(final Field f, final Object o, final ClientHolder client) {
        field = f;
        owner = o;
        delegate = client;
    }

    ReflectiveValue(final Collection c, final Object o, final ClientHolder client) {
        collection = c;
        owner = o;
        delegate = client;
    }

    ReflectiveValue(final Map m, final Object o, final ClientHolder client) {
        map = m;
        owner = o;
        delegate = client;
    }


    @Override
    public final T get() {
        // Field variant: any exception from Field.get, such as an inaccessible field or an owner
        // of the wrong type, yields null instead of propagating.
        if (hasField()) {
            try {
                return (T) field.get(owner);
            } catch (Exception e) {
                return null;
            }
        }
        // With no field, collection or map (possible only if a constructor got null) there is
        // nothing to report; otherwise the owner, not the collection or map itself, is returned.
        if (!hasCollection() && !hasMap()) {
            return null;
        }
        return (T) owner;
    }

    private void set(final T value) {
        // Collection and map variants have no slot to assign, so writes are dropped, and
        // reflective errors are swallowed too, leaving callers no signal that the write failed.
        if (!hasField()) return;
        try {
            field.set(owner, value);
        } catch (Exception e) {
            // assignment failures are ignored
        }
    }

    @Override
    public final Field getField() {
        return field;
    }

    private boolean hasField() {
        return field != null;
    }

    private boolean hasCollection() {
        return collection != null;
    }

    private boolean hasMap() {
        return map != null;
    }

    private Collection getCollection() {
        return collection;
    }

    private Map getMap() {
        return map;
    }

    private ClientHolder getDelegate() {
        return delegate;
    }

    private Object getOwner() {
        return owner;
    }

    @Override
    public final Object invoke(final CallContext ctx, final String methodName, final List<Object> args, final Invocation invocation, final EvalContext cx) {
        try {
            // The hash switch narrows to one candidate; the equals check against the decoded name
            // then rules out hash collisions, and a mismatch breaks out to the dispatch fallback.
            switch (methodName.hashCode()) {
                case 1406685743:
                    // On a match, the first argument, fetched by getArg as an Object, is written
                    // through set and the call returns null.
                    if (methodName.equals(decodeText("", new int[]{}, true).intern())) {
                        set((T) getArg(args, 0, Object.class));
                        return null;
                    }
                    break;
                case -2039060844:
                    if (methodName.equals(decodeText("", new int[]{}, true).intern())) {
                        return getCollection();
                    }
                    break;
                case 429960040:
                    if (methodName.equals(decodeString((char) (-16738284 - Color.rgb(0, 0, 0)),
                            8 - (KeyEvent.getMaxKeyCode() >> 16),
                            (ViewConfiguration.getTapTimeout() >> 16) + 12).intern())) {
                        // Flag results like this one are autoboxed to Boolean because invoke
                        // returns Object.
                        return hasCollection();
                    }
                    break;
                case -1661939189:
                    if (methodName.equals(decodeString((char) (AndroidCharacter.getMirror('0') - 48),
                            35 - TextUtils.getOffsetAfter("", 0),
                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        return getOwner();
                    }
                    break;
                case 1953253188:
                    if (methodName.equals(decodeText("", new int[]{}, false).intern())) {
                        return getField();
                    }
                    break;
                case 2058833392:
                    if (methodName.equals(decodeText("", new int[]{}, false).intern())) {
                        return hasField();
                    }
                    break;
                case 1967798203: {
                    // The decode key follows the sign of the thread CPU time: 0 for any
                    // non-negative time, 1 for exactly -1, 2 below -1.
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char key = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    int offset = View.resolveSizeAndState(0, 0, 0);
                    // The decoded length also follows a sign: 8 when the scroll friction is
                    // positive, 9 when zero, 10 when negative.
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (methodName.equals(decodeString(key, offset,
                            9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        return get();
                    }
                    break;
                }
                case 700591008:
                    if (methodName.equals(decodeString((char) ((ViewConfiguration.getTapTimeout() >> 16) + 57532),
                            (android.os.Process.myTid() >> 22) + 26,
                            9 - KeyEvent.normalizeMetaState(0)).intern())) {
                        return getDelegate();
                    }
                    break;
                case -1249356250:
                    if (methodName.equals(decodeString((char) (4609 - TextUtils.indexOf("", '0', 0)),
                            ExpandableListView.getPackedPositionType(0L) + 20,
                            6 - (android.os.Process.myTid() >> 22)).intern())) {
                        return getMap();
                    }
                    break;
                case 100472786:
                    if (methodName.equals(decodeText("", new int[]{}, true).intern())) {
                        return hasMap();
                    }
                    break;
            }
            // Reached only when no case matched, by hash or by the confirming equals; the
            // unmatched name, the message and both contexts go to a Dispatcher.
            String message = decodeText("", new int[]{}, false).intern();
            new Dispatcher(ctx, cx, message, methodName).dispatch(ctx.getTag());
        } catch (final Exception e) {
            // Any exception from decoding, argument lookup or dispatch is logged with the method
            // name, and the call then returns null.
            Logger.error(ctx.getTag(), decodeText("", new int[]{}, false).intern() + methodName + decodeText("", new int[]{}, true).intern(), e);
        }
        return null;
    }

    private static char[] cipherChars = {};
    /**
     * Multiplied by the character index in decodeString; only the low 16 bits survive the cast to
     * char.
     */
    private static long mask = -1931635680400173003L;
    private static char[] dataChars = {};

    // Decodes an obfuscated string constant by xor-ing a slice of cipherChars.
    private static String decodeString(char key, int offset, int length) {
        String result;
        // The lock guards CharDecodeState.counter, a static index shared by all callers; without
        // it, concurrent decodes would overwrite each other's position.
        synchronized (CharDecodeState.lock) {
            char[] chars = new char[length];
            CharDecodeState.counter = 0;
            while (CharDecodeState.counter < length) {
                // Each output char is cipherChars[offset + i] xor (i * mask) xor key, truncated to
                // 16 bits; for length 3 it reads indices offset through offset + 2.
                chars[CharDecodeState.counter] = (char) (cipherChars[CharDecodeState.counter + offset] ^ CharDecodeState.counter * mask ^ key);
                CharDecodeState.counter++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Decodes an obfuscated string constant from a slice of dataChars (bit expansion, rotation, reversal, offset).
    private static String decodeText(String cipherText, int[] parameters, boolean decryptionMode) {
        try {
            byte[] cipherTextStream = cipherText != null ? cipherText.getBytes("") : null;
            String result;
            synchronized (BitDecodeState.lock) {
                // parameters holds, in order: the start index in dataChars, the output length, a
                // value subtracted from every char, and a rotation count.
                final int dataPos = parameters[0];
                final int resultLen = parameters[1];
                final int saltLen = parameters[2];
                final int shiftLen = parameters[3];

                char[] resultChar = new char[resultLen];
                System.arraycopy(dataChars, dataPos, resultChar, 0, resultLen);

                // This optional step doubles each char, adds 1 when the matching input byte is 1,
                // and subtracts the previous output char, so each position depends on all earlier
                // ones.
                if (cipherTextStream != null) {
                    char[] resultByte = new char[resultLen];
                    BitDecodeState.counter = 0;
                    char state = 0;
                    while (BitDecodeState.counter < resultLen) {
                        if (cipherTextStream[BitDecodeState.counter] == 1) {
                            resultByte[BitDecodeState.counter] = (char) ((resultChar[BitDecodeState.counter] << 1) + 1 - state);
                        } else {
                            resultByte[BitDecodeState.counter] = (char) ((resultChar[BitDecodeState.counter] << 1) - state);
                        }
                        state = resultByte[BitDecodeState.counter];
                        BitDecodeState.counter++;
                    }
                    resultChar = resultByte;
                }
                // Rotates left by shiftLen: with abcde and shiftLen 2, the first two chars move to
                // the end, giving cdeab.
                if (shiftLen > 0) {
                    char[] resultByte = new char[resultLen];
                    System.arraycopy(resultChar, 0, resultByte, 0, resultLen);
                    final int removed = resultLen - shiftLen;
                    System.arraycopy(resultByte, 0, resultChar, removed, shiftLen);
                    System.arraycopy(resultByte, shiftLen, resultChar, 0, removed);
                }
                // When the flag is set, the chars are reversed after the rotation, so the two
                // steps must stay in this order.
                if (decryptionMode) {
                    char[] resultByte = new char[resultLen];
                    BitDecodeState.counter = 0;
                    while (BitDecodeState.counter < resultLen) {
                        resultByte[BitDecodeState.counter] = resultChar[resultLen - BitDecodeState.counter - 1];
                        BitDecodeState.counter++;
                    }
                    resultChar = resultByte;
                }
                // Subtracts the third parameter from every char; char arithmetic wraps modulo
                // 65536.
                if (saltLen > 0) {
                    BitDecodeState.counter = 0;
                    while (BitDecodeState.counter < resultLen) {
                        resultChar[BitDecodeState.counter] = (char) (resultChar[BitDecodeState.counter] - parameters[2]);
                        BitDecodeState.counter++;
                    }
                }
                result = new String(resultChar);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions, such as those from getBytes, pass out unwrapped through
            // sneakyThrow, so callers see the original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is unchecked, so the compiler accepts the throw without a throws clause;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
