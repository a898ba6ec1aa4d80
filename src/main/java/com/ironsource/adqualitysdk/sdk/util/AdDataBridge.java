/*
 * Stores one ad's fields (url, host, referrer, title and a duplicate-free tag list) plus a
 * separate JSON payload, and exposes them to a script-style caller through invoke, which maps a
 * member-name string to one of 22 getter, setter or export operations. invoke first switches on
 * the name's hashCode, then confirms the match with equals against a string built by decodeChars
 * or decryptText, and only then runs the operation. Names that match nothing go to a Dispatcher,
 * and any exception is logged and turned into a null result. toJson merges the plain fields and
 * the serialized payload into one object. Each of the two static string helpers holds its own lock
 * because its loop counters live in shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges Ad data to SDK
 */
public class AdDataBridge extends CommandBase implements Invocable {

    /**
     * Written by toJson only when host is also set, so a url without a host never reaches the
     * exported object.
     */
    private String url;
    private HostType host;
    private String referrer;
    private String title;
    /**
     * Kept apart from the plain fields: only the four setJson methods write here, and toJson nests
     * it as a string. Being final, the same object lives as long as this bridge.
     */
    private final JSONObject payload = new JSONObject();
    /**
     * Keeps insertion order. addTag keeps out empty strings and repeats, so each tag appears at
     * most once.
     */
    private final List<String> tags = new ArrayList<>();

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private HostType getHost() {
        return host;
    }

    private void setHost(HostType host) {
        this.host = host;
    }

    private String getReferrer() {
        return referrer;
    }

    private void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes show up in later isReady and
     * toJson results.
     */
    private List<String> getTags() {
        return tags;
    }

    /**
     * TextUtils.isEmpty covers both null and "". For example, adding "a", "a" and "" leaves just
     * ["a"].
     */
    private void addTag(String tag) {
        if (!TextUtils.isEmpty(tag) && !tags.contains(tag)) {
            tags.add(tag);
        }
    }

    /**
     * A null list throws NullPointerException in the for-each, which invoke catches, logs and
     * turns into null.
     */
    private void addTags(List<String> tags) {
        for (String tag : tags) {
            addTag(tag);
        }
    }

    private JSONObject getPayload() {
        return payload;
    }

    /**
     * Boxed Boolean that is true once any of url, referrer, title or tags holds data. Host is
     * ignored, so url=null, referrer="", title="x" gives true.
     */
    private Object isReady() {
        return !(TextUtils.isEmpty(url) &&
                TextUtils.isEmpty(referrer) &&
                TextUtils.isEmpty(title) && tags.size() <= 0);
    }

    /**
     * optString yields "" when the key is absent, so callers cannot tell a missing url from an
     * empty one.
     */
    private String getJsonUrl() {
        return payload.optString(JsonKeys.URL);
    }

    /**
     * Android's JSONObject.put with a null value removes the key instead of storing null. The JSON
     * setters all catch JSONException and silently keep the payload unchanged.
     */
    private void setJsonUrl(String url) {
        try {
            payload.put(JsonKeys.URL, url);
        } catch (JSONException e) {
            return;
        }
    }

    private String getJsonReferrer() {
        return payload.optString(JsonKeys.REFERRER);
    }

    private void setJsonReferrer(String referrer) {
        try {
            payload.put(JsonKeys.REFERRER, referrer);
        } catch (JSONException e) {
            return;
        }
    }

    private Object getJsonTitle() {
        return payload.optString(JsonKeys.TITLE);
    }

    private void setJsonTitle(String title) {
        try {
            payload.put(JsonKeys.TITLE, title);
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Reads whatever string setJsonTags stored, independent of the tags list.
     */
    private String getJsonTags() {
        return payload.optString(JsonKeys.TAGS);
    }

    /**
     * Stores a plain string under the same key that toJson uses for the tag array, but inside the
     * payload, so the two never collide.
     */
    private void setJsonTags(String tags) {
        try {
            payload.put(JsonKeys.TAGS, tags);
        } catch (JSONException ignored) {
            return;
        }
    }

    /**
     * Builds a new object on each call, so later field changes do not alter objects already
     * returned.
     */
    private JSONObject toJson() {
        final JSONObject jsonData = new JSONObject();
        try {
            // url and host go out as a pair. If either is null, neither key is written.
            if (url != null && host != null) {
                jsonData.putOpt(JsonKeys.URL, url);
                jsonData.putOpt(JsonKeys.HOST, host.getName());
            }
            // putOpt skips null values, so an unset referrer or title leaves its key out rather
            // than writing null.
            jsonData.putOpt(JsonKeys.REFERRER, referrer);
            jsonData.putOpt(JsonKeys.TITLE, title);
            if (tags.size() > 0) {
                jsonData.putOpt(JsonKeys.TAGS, new JSONArray(tags));
            }
            // The payload is embedded as its string form, not as a nested object, and only when it
            // has at least one key.
            if (payload.length() > 0) {
                jsonData.putOpt(JsonKeys.PAYLOAD, payload.toString());
            }
        } catch (JSONException e) {
            // On a JSON failure, returns whatever keys were added before the error.
            return jsonData;
        }
        return jsonData;
    }

    /**
     * Runs the named operation with arguments read by position. Getters return a value, setters
     * return null, and on any exception it logs and returns null.
     */
    @Override
    public final Object invoke(CallContext context, String member,
                               List<Object> arguments, Invocation invocation,
                               EvalContext interopEvalContext) {
        Object valueReturned = null;

        try {
            int index = -1;
            // Switching on hashCode narrows the name to one candidate. The equals check then
            // guards against other names that share the hash, leaving index at -1 when nothing
            // matches.
            switch (member.hashCode()) {
                case -2118395364:
                    if (member.equals(decodeChars(null,
                            127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null, "").intern())) {
                        index = 0;
                    }
                    break;
                case -1836320845:
                    if (member.equals(decryptText("", 12 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        index = 9;
                    }
                    break;
                case -1700761801:
                    if (member.equals(decodeChars(null, 126 - TextUtils.indexOf("", '0'), null, "").intern())) {
                        index = 4;
                    }
                    break;
                case -1409157227:
                    if (member.equals(decodeChars(null,
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, "").intern())) {
                        index = 8;
                    }
                    break;
                case -1296571754:
                    if (member.equals(decodeChars(null,
                            126 - android.os.Process.getGidForName(""), null, "").intern())) {
                        index = 16;
                    }
                    break;
                case -1247838300:
                    if (member.equals(decryptText("",
                            23 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        index = 19;
                    }
                    break;
                case -1207642840:
                    if (member.equals(decodeChars(null, 127 - (KeyEvent.getMaxKeyCode() >> 16), null, "").intern())) {
                        index = 1;
                    }
                    break;
                case -1091371232:
                    if (member.equals(decodeChars(null, (KeyEvent.getMaxKeyCode() >> 16) + 127, null, "").intern())) {
                        index = 10;
                    }
                    break;
                case -869156349:
                    if (member.equals(decodeChars(null,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, "").intern())) {
                        index = 21;
                    }
                    break;
                case -772930430:
                    if (member.equals(decodeChars(null, 127 - (KeyEvent.getMaxKeyCode() >> 16), null, "").intern())) {
                        index = 3;
                    }
                    break;
                case -407028174:
                    if (member.equals(decryptText("", ExpandableListView.getPackedPositionType(0L) + 16).intern())) {
                        index = 13;
                    }
                    break;
                case -356418934: {
                    // Reduces uptime to its sign (-1, 0 or 1) and adds 16 to get the length passed
                    // to decryptText.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (member.equals(decryptText("",
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16).intern())) {
                        index = 15;
                    }
                    break;
                }
                case -140869031:
                    if (member.equals(decodeChars(null, AndroidCharacter.getMirror('0') + 79, null, "").intern())) {
                        index = 17;
                    }
                    break;
                case 205499235:
                    if (member.equals(decodeChars(null, Drawable.resolveOpacity(0, 0) + 127, null, "").intern())) {
                        index = 12;
                    }
                    break;
                case 236043435:
                    if (member.equals(decodeChars(null,
                            126 - android.os.Process.getGidForName(""), null, "").intern())) {
                        index = 5;
                    }
                    break;
                case 770797430:
                    if (member.equals(decodeChars(null, 127 - TextUtils.getTrimmedLength(""), null, "").intern())) {
                        index = 2;
                    }
                    break;
                case 779164621:
                    if (member.equals(decodeChars(null,
                            127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null, "").intern())) {
                        index = 18;
                    }
                    break;
                case 1308044955:
                    if (member.equals(decryptText("", TextUtils.indexOf("", '0', 0) + 12).intern())) {
                        index = 7;
                    }
                    break;
                case 1396624783:
                    if (member.equals(decodeChars(null, Color.green(0) + 127, null, "").intern())) {
                        index = 6;
                    }
                    break;
                case 1924460979:
                    if (member.equals(decodeChars(null, 127 - View.MeasureSpec.getSize(0), null, "").intern())) {
                        index = 20;
                    }
                    break;
                case 1964255575:
                    if (member.equals(decodeChars(null, TextUtils.indexOf("", '0', 0, 0) + 128, null, "").intern())) {
                        index = 11;
                    }
                    break;
                case 2056496294:
                    if (member.equals(decodeChars(null, KeyEvent.keyCodeFromString("") + 127, null, "").intern())) {
                        index = 14;
                    }
                    break;
                default:
                    break;
            }
            // Second switch runs the operation that the name resolved to. Index -1 falls through
            // to the default branch.
            switch (index) {
                case 0:
                    valueReturned = getUrl();
                    break;
                case 1:
                    setUrl(getArg(arguments, 0, String.class));
                    break;
                case 2:
                    // Returns the host's name string, or null when no host has been set.
                    valueReturned = null == getHost() ? null : getHost().getName();
                    break;
                case 3:
                    // The Integer argument at position 0 is turned into a HostType by fromCode.
                    setHost(HostType.fromCode(getArg(arguments, 0, Integer.class)));
                    break;
                case 4:
                    valueReturned = getReferrer();
                    break;
                case 5:
                    setReferrer(getArg(arguments, 0, String.class));
                    break;
                case 6:
                    valueReturned = getTitle();
                    break;
                case 7:
                    setTitle(getArg(arguments, 0, String.class));
                    break;
                case 8:
                    valueReturned = getTags();
                    break;
                case 9:
                    addTag(getArg(arguments, 0, String.class));
                    break;
                case 10:
                    addTags(getArg(arguments, 0, List.class));
                    break;
                case 11:
                    valueReturned = getJsonUrl();
                    break;
                case 12:
                    setJsonUrl(getArg(arguments, 0, String.class));
                    break;
                case 13:
                    valueReturned = getJsonReferrer();
                    break;
                case 14:
                    setJsonReferrer(getArg(arguments, 0, String.class));
                    break;
                case 15:
                    valueReturned = getJsonTitle();
                    break;
                case 16:
                    setJsonTitle(getArg(arguments, 0, String.class));
                    break;
                case 17:
                    valueReturned = getJsonTags();
                    break;
                case 18:
                    setJsonTags(getArg(arguments, 0, String.class));
                    break;
                case 19:
                    valueReturned = getPayload();
                    break;
                case 20:
                    valueReturned = isReady();
                    break;
                case 21:
                    valueReturned = toJson();
                    break;
                default:
                    // An unrecognised member is handed to a Dispatcher together with the call and
                    // eval contexts and a decrypted label, and then dispatched under the context's
                    // tag. valueReturned stays null.
                    final Dispatcher catcher = new Dispatcher(
                            context,
                            interopEvalContext,
                            decryptText("", -16777202 - Color.rgb(0, 0, 0)).intern(),
                            member);
                    catcher.dispatch(context.getTag());
            }
        } catch (Exception e) {
            // The log message is the member name placed between two decoded fragments.
            final StringBuilder builder = new StringBuilder();
            builder.append(decodeChars(null,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127,
                    null, "").intern())
                    .append(member)
                    .append(decodeChars(null,
                            TextUtils.indexOf("", '0', 0) + 128,
                            null, "").intern());
            Logger.error(context.getTag(), builder.toString(), e);
            // A failure returns null, which is the same result a getter gives for an unset field.
            return null;
        }

        return valueReturned;
    }

    /**
     * Decodes an obfuscated string by looking its characters up in the character table.
     */
    private static String decodeChars(String encodedChars, int segmentSize, int[] encodedInts, String encodedBytes) {
        // Rebuilds a string by reading the input from its last element to its first, shifting each
        // element by segmentSize, looking that position up in charTable and subtracting
        // decodeOffset.
        try {
            byte[] bytes = null;
            if (encodedBytes != null) {
                bytes = encodedBytes.getBytes("");
            }

            char[] charArray = null;
            if (encodedChars != null) {
                charArray = encodedChars.toCharArray();
            }

            // The lock is needed because ByteDecoderState.index and length are shared statics. Two
            // threads decoding at once would otherwise corrupt each other's loop.
            synchronized (ByteDecoderState.lock) {
                char[] chars = charTable;
                int offset = decodeOffset;
                // The byte branch is checked first and returns, so the char and int branches run
                // only when the earlier flags are false. Byte input adds segmentSize to the index,
                // while the other two subtract it.
                if (useByteKey) {
                    ByteDecoderState.length = bytes.length;
                    char[] resultArray = new char[ByteDecoderState.length];
                    for (ByteDecoderState.index = 0; ByteDecoderState.index < ByteDecoderState.length; ++ByteDecoderState.index) {
                        // Index i of the result comes from input element length-1-i. For a
                        // 3-element input, result[0] uses element 2 and result[2] uses element 0.
                        resultArray[ByteDecoderState.index] = (char) (chars[bytes[ByteDecoderState.length - 1 - ByteDecoderState.index] + segmentSize] - offset);
                    }
                    return new String(resultArray);
                }
                // Same reversed lookup as the byte branch, using the char input.
                if (useDirectKey) {
                    ByteDecoderState.length = charArray.length;
                    char[] resultArray = new char[ByteDecoderState.length];
                    for (ByteDecoderState.index = 0; ByteDecoderState.index < ByteDecoderState.length; ++ByteDecoderState.index) {
                        resultArray[ByteDecoderState.index] = (char) (chars[charArray[ByteDecoderState.length - 1 - ByteDecoderState.index] - segmentSize] - offset);
                    }
                    return new String(resultArray);
                }
                // Fallback when neither flag is set, reading the int array in reverse.
                ByteDecoderState.length = encodedInts.length;
                char[] resultArray = new char[ByteDecoderState.length];
                for (ByteDecoderState.index = 0; ByteDecoderState.index < ByteDecoderState.length; ++ByteDecoderState.index) {
                    resultArray[ByteDecoderState.index] = (char) (chars[encodedInts[ByteDecoderState.length - 1 - ByteDecoderState.index] - segmentSize] - offset);
                }
                return new String(resultArray);
            }
        } catch (Throwable th) {
            // Rethrows the caught throwable as-is, including checked ones, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Decrypts a TEA-style encrypted string and returns its first {@code length} characters.
     */
    private static String decryptText(String encoded, int length) {
        // Undoes a TEA-style cipher two chars at a time, using four 16-bit keys and 16 rounds for
        // each pair, then keeps only the first length chars.
        char[] chars = null;
        if (encoded != null) {
            chars = encoded.toCharArray();
        }

        synchronized (ByteCipher.lock) {
            char[] cArray = new char[chars.length];
            // Steps by two and reads index+1, so the input must have an even number of chars.
            for (ByteCipher.index = 0; ByteCipher.index < chars.length; ByteCipher.index += 2) {
                char letter = chars[ByteCipher.index];
                char letter1 = chars[ByteCipher.index + 1];
                // The round constant starts at 58224 and falls by 40503 each round. The last of
                // the 16 rounds uses 58224 - 15*40503 = -549321.
                int uint = 58224;
                for (int i = 0; i < 16; ++i) {
                    // The mixing is done in int arithmetic, and the compound -= narrows it back to
                    // char, so every half wraps modulo 65536.
                    letter1 -= ((letter << 4) + teaKey0) ^ ((letter >>> 5) + teaKey2) ^ (letter + uint);
                    letter -= ((letter1 << 4) + teaKey3) ^ ((letter1 >>> 5) + teaKey1) ^ (letter1 + uint);
                    uint -= 40503;
                }

                cArray[ByteCipher.index] = letter;
                cArray[ByteCipher.index + 1] = letter1;
            }
            // Truncates to length, which must not exceed the decoded char count.
            return new String(cArray, 0, length);
        }
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure lets checked exceptions escape undeclared. The RuntimeException return
        // type lets callers write throw sneakyThrow(th) so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Subtracted from every charTable lookup in decodeOffset's caller decodeChars.
     */
    private static int decodeOffset = 198;

    /**
     * Select which decodeChars input form is read. useByteKey takes priority because it is tested
     * first.
     */
    private static boolean useDirectKey = true;
    private static boolean useByteKey = true;

    /**
     * The four 16-bit key words used in each decryptText round: teaKey0 and teaKey2 for the second
     * char of a pair, teaKey3 and teaKey1 for the first.
     */
    private static char teaKey0 = '\u3399';
    private static char teaKey1 = '\u549c';
    private static char teaKey2 = '\u1856';
    private static char teaKey3 = '\ub756';

    /**
     * Lookup table that decodeChars indexes after shifting each input element by segmentSize.
     */
    private static char[] charTable = {};
}
