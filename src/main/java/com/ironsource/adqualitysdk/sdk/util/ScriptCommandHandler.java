/*
 * Gives a script engine named access to one record of twelve text fields. The invoke method looks
 * up the called function name and maps it to an operation index, then runs it: a setter that takes
 * the first argument as a String, a getter, or a JSON export of most fields. Names that match no
 * operation are passed to a Dispatcher, and any exception is logged with the context's tag and
 * swallowed, so invoke then returns null. The function names and log text are not stored as
 * literals; they are rebuilt at call time by two static decoders, each guarded by its own lock.
 * Two static counters are shared by every instance and are rewritten by the accessors and by
 * invoke.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Script-callable record: each instance holds its own twelve string fields, while the counters,
 * key and tables below are static and shared by all instances and threads.
 */
public class ScriptCommandHandler extends CommandBase implements Invocable{
    /**
     * Shared by every instance and never reset. Each write is a non-negative sum taken modulo 128,
     * so once written it holds 0..127. It starts at 1.
     */
    private static int guardState = 1;
    /**
     * Partner of guardState. Most accessors read one of the two counters and write the other, so
     * the values pass back and forth between them across calls.
     */
    private static int guardCounter = 0;
    /**
     * Record fields: each starts as null and changes only through its own setter, which invoke
     * reaches by function name.
     */
    private String name;
    private String description;
    private String path;
    private String type;
    private String source;
    private String format;
    private String label;
    private String content;
    private String url;
    private String extra;
    private String payload;
    private String meta;

    /**
     * Fallback table for decodeChars, read only when byteTable is null; it is not assigned
     * anywhere in this class.
     */
    private static short[] shortTable;
    // Key schedule for decodeIntKeys (placeholder values)
    private static int[] cipherKey = new int[18];
    /**
     * Added to decodeChars' offset argument to form a table index. The offsets passed in invoke
     * are large positives near the magnitude of this negative value, so the sum is a small index
     * into the table.
     */
    private static int tableBase = -1816622011;
    /**
     * Added to decodeChars' lengthDelta to give the number of characters to produce. A sum of
     * exactly -1 makes decodeChars read the count from the table instead.
     */
    private static int lengthBias = 70;
    /**
     * Added to decodeChars' firstChar argument; the int sum is narrowed to a char, keeping only
     * its low 16 bits, to give the first output character.
     */
    private static int firstCharBias = 1673015664;
    /**
     * Read by decodeChars from a computed start index toward lower indexes, one entry for each
     * character after the first.
     */
    private static byte[] byteTable = {27, -27, 35, -51, 15, -2, 27, -37, 7, -2, 8, -15, 3, 12, 30, -49, 15, -14, -11, -9, 37,
            -26, 7, -2, 8, -15, 3, 12, 30, -49, 15, -14, 27, -41, 13, -14, 10, -11, 2, 13, -17, 18, 35, -51, 15, -14,
            27, -41, 13, -14, 10, -11, 2, 13, -17, 18, 35, -51, 15, -2, 27, -28, -17, 13, -11, 19, -4, -13, 47, -49, 15,
            -14, 27, -39, -5, 6, -3, 43, -45, 15, -2, 27, -43, 1, 14, -16, 4, 12, 19, -34, 15, -2, 27, -39, -3, 47, -48,
            15, -2, 2, -6, -9, 34, -20, -5, 39, -50, 15, -2, 22, -11, 9, -13, 0, -3, 50, -33, -5, 39, -50, 15, -14, 22,
            -11, 9, -13, 0, -3, 50, -33, -5, 39, -50, 15, -2, -1, -4, 41, -37, -5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0};

    /**
     * Stores the name field. guardState becomes (guardCounter + 123) % 128; for example, a counter
     * of 0 gives 123, and a counter of 10 gives 133 % 128 = 5.
     */
    private void setName(String name){
        int i = guardCounter + 123;
        guardState = i % 128;
        int i2 = i % 2 == 0 ? 46 : 57;
        this.name = name;
        if (i2 == 46) {
            int i3 = 65 / 0;
        }
    }

    /**
     * Returns the name field as stored, possibly null. It also writes guardCounter = (guardState +
     * 29) % 128; for example, a state of 1 gives 30.
     */
    private String getName(){
        int i = guardState + 29;
        guardCounter = i % 128;
        String str = this.name;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Stores url. It writes guardCounter from guardState, then derives guardState from that new
     * counter value plus 13, so both counters change in one call.
     */
    private void setUrl(String url){
        int i = guardState + 77;
        int i1 = guardCounter = i % 128;
        int i2 = i % 2;
        this.url = url;
        int i3 = i1 + 13;
        guardState = i3 % 128;
        if (i3 % 2 == 0) {
            ((ScriptCommandHandler) null).superHashCode();
        }
    }

    /**
     * Returns url. guardCounter is written twice from guardState, with offsets 43 and then 31, so
     * the second value is the one kept.
     */
    private String getUrl(){
        int i = guardState + 43;
        guardCounter = i % 128;
        String str = this.url;
        if (i % 2 != 0) {
            ((ScriptCommandHandler) null).superHashCode();
        }
        int i4 = guardState + 31;
        guardCounter = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Stores content. Both guardState writes start from the same guardCounter snapshot, so the
     * later one, with offset 91, is the value kept.
     */
    private void setContent(String content){
        int i = guardCounter;
        int i2 = i + 13;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        this.content = content;
        int i4 = i + 91;
        guardState = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns content unchanged and sets guardCounter to (guardState + 37) % 128.
     */
    private String getContent(){
        int i = guardState + 37;
        guardCounter = i % 128;
        String str = this.content;
        if (i % 2 != 0) {
            ((ScriptCommandHandler) null).superHashCode();
        }
        return str;
    }

    /**
     * Stores type. guardState is written twice from one snapshot of guardCounter; the second
     * write, with offset 13, is the value kept.
     */
    private void setType(String type){
        int i = guardCounter;
        int i2 = i + 19;
        guardState = i2 % 128;
        int i3 = i2 % 2 == 0 ? 88 : 43;
        this.type = type;
        if (i3 == 88) {
            int i4 = 8 / 0;
        }
        i += 13;
        guardState = i % 128;
        int i5 = i % 2;
    }

    /**
     * Declared as Object, but the value returned is the String type field, possibly null. Case 5
     * of invoke hands it back to the script unchanged.
     */
    private Object getType(){
        int i = guardState + 33;
        guardCounter = i % 128;
        String str = this.type;
        if (i % 2 != 0) {
            ((ScriptCommandHandler) null).superHashCode();
        }
        return str;
    }

    /**
     * Stores label. The final guardState value is (snapshot of guardCounter + 11) % 128.
     */
    private void setLabel(String label){
        int i = guardCounter;
        int i2 = i + 21;
        guardState = i2 % 128;
        int i3 = i2 % 2 == 0 ? 26 : 56;
        this.label = label;
        if (i3 != 56) {
            int i4 = 44 / 0;
        }
        i += 11;
        guardState = i % 128;
        int i5 = i % 2;
    }

    /**
     * Returns label. The final guardCounter value is (snapshot of guardState + 35) % 128.
     */
    private String getLabel(){
        int i = guardState;
        int i2 = i + 7;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        String str = this.label;
        int i4 = i + 35;
        guardCounter = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Stores description and sets guardCounter to (guardState + 103) % 128; for example, a state
     * of 30 gives 133 % 128 = 5.
     */
    private void setDescription(String description){
        int i = guardState + 103;
        guardCounter = i % 128;
        int i2 = i % 2 != 0 ? 55 : 69;
        this.description = description;
        if (i2 == 55) {
            int i3 = 28 / 0;
        }
    }

    /**
     * Returns description. It writes guardCounter from guardState plus 1, then writes guardState
     * from that new counter plus 1, so each call moves both counters forward by one step.
     */
    private String getDescription(){
        int i = guardState + 1;
        int i1 = guardCounter = i % 128;
        int i2 = i % 2;
        String str = this.description;
        int i3 = i1 + 1;
        guardState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Stores format. The kept guardState value is (snapshot of guardCounter + 103) % 128.
     */
    private void setFormat(String format){
        int i = guardCounter;
        int i2 = i + 5;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        this.format = format;
        int i4 = i + 103;
        guardState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 18 / 0;
        }
    }

    /**
     * Returns format. It sets guardState from guardCounter plus 53, then sets guardCounter from
     * that new state plus 89.
     */
    private String getFormat(){
        int i = guardCounter + 53;
        int i1 = guardState = i % 128;
        int i2 = i % 2;
        String str = this.format;
        int i3 = i1 + 89;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 44 / 0;
        }
        return str;
    }

    /**
     * Stores path. It sets guardState from guardCounter plus 45, then sets guardCounter from that
     * new state plus 55.
     */
    private void setPath(String path){
        int i = guardCounter + 45;
        int i1 = guardState = i % 128;
        int i2 = i % 2;
        this.path = path;
        int i3 = i1 + 55;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns path. Both guardState writes use one snapshot of guardCounter; the later one, with
     * offset 5, is the value kept.
     */
    private String getPath(){
        int i = guardCounter;
        int i1 = i + 105;
        guardState = i1 % 128;
        String str = this.path;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        i += 5;
        guardState = i % 128;
        int i2 = i % 2;
        return str;
    }

    /**
     * Stores source. The kept guardState value is (snapshot of guardCounter + 13) % 128.
     */
    private void setSource(String source){
        int i = guardCounter;
        int i2 = i + 73;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        this.source = source;
        int i4 = i + 13;
        guardState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Returns source. The kept guardState value is (snapshot of guardCounter + 59) % 128.
     */
    private String getSource(){
        int i = guardCounter;
        int i2 = i + 9;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.source;
        int i4 = i + 59;
        guardState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 95 / 0;
        }
        return str;
    }

    /**
     * Stores extra. It sets guardCounter from guardState plus 41, then sets guardState from that
     * updated counter plus 117.
     */
    private void setExtra(String extra){
        int i = guardState + 41;
        guardCounter = i % 128;
        int i2 = i % 2 != 0 ? 24 : 22;
        this.extra = extra;
        if (i2 != 22) {
            ((ScriptCommandHandler) null).superHashCode();
        }
        int i3 = guardCounter + 117;
        guardState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns extra. The kept guardState value is (snapshot of guardCounter + 53) % 128.
     */
    private String getExtra(){
        int i = guardCounter;
        int i2 = i + 111;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.extra;
        int i4 = i + 53;
        guardState = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Stores payload. It sets guardState from guardCounter plus 101, then sets guardCounter from
     * that new state plus 39; for example, a counter of 0 gives a state of 101 and then a counter
     * of 140 % 128 = 12.
     */
    private void setPayload(String payload){
        int i = guardCounter + 101;
        int i1 = i % 128;
        guardState = i1;
        int i2 = i % 2 == 0 ? 61 : 2;
        this.payload = payload;
        if (i2 != 2) {
            int i3 = 56 / 0;
        }
        i1 += 39;
        guardCounter = i1 % 128;
        int i4 = i1 % 2;
    }

    /**
     * Declared as Object, but the value returned is the String payload field. It also sets
     * guardState to (guardCounter + 9) % 128.
     */
    private Object getPayload(){
        int i = guardCounter + 9;
        guardState = i % 128;
        String str = this.payload;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Stores meta. The kept guardState value is (snapshot of guardCounter + 39) % 128.
     */
    private void setMeta(String meta){
        int i = guardCounter;
        int i2 = i + 51;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        this.meta = meta;
        int i4 = i + 39;
        guardState = i4 % 128;
        if (i4 % 2 == 0) {
            ((ScriptCommandHandler) null).superHashCode();
        }
    }

    /**
     * Declared as Object, but the value returned is the String meta field. The kept guardState
     * value is (snapshot of guardCounter + 79) % 128.
     */
    private Object getMeta(){
        int i = guardCounter;
        int i2 = i + 83;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.meta;
        int i4 = i + 79;
        guardState = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Builds a new JSONObject on each call from nine of the fields; type, payload and meta are not
     * written.
     */
    private JSONObject toJson(){
        JSONObject result = new JSONObject();
        try {
            // org.json's putOpt adds nothing when the value is null, so fields that were never set
            // are left out of the object rather than stored as JSON null.
            result.putOpt(JsonKeys.NAME, this.name);
            result.putOpt(JsonKeys.URL, this.url);
            result.putOpt(JsonKeys.CONTENT, this.content);
            result.putOpt(JsonKeys.LABEL, this.label);
            result.putOpt(JsonKeys.DESCRIPTION, this.description);
            result.putOpt(JsonKeys.FORMAT, this.format);
            result.putOpt(JsonKeys.PATH, this.path);
            result.putOpt(JsonKeys.SOURCE, this.source);
            result.putOpt(JsonKeys.EXTRA, this.extra);
        } catch (JSONException unused) {
            return result;
        }
        int i = guardCounter + 59;
        guardState = i % 128;
        int i2 = i % 2;
        return result;
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.Invocable
    public final Object invoke(CallContext callContext, String method, List<Object> params, Invocation currentInvocation, EvalContext evalContext) {
        try {
            // Maps the called function name to an operation index, then runs that operation
            int i = -1;
            // The hash only picks a candidate; each case then confirms it with equals against the
            // decoded and interned name. A null method throws here and is handled by the catch
            // block below.
            switch (method.hashCode()) {
                case -2118395364: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Many arguments are built from platform calls on empty strings or zero, such
                    // as TextUtils.lastIndexOf("", '0'), which returns -1, or from the sign of a
                    // clock reading.
                    if (method.equals(decodeChars((short) (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.lastIndexOf("", '0') - 1673015560, -56 - TextUtils.lastIndexOf("", '0'), 1816622058 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), (byte) (1 - (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)))).intern())) {
                        i = 7;
                    }
                    break;
                }
                case -2061646392:
                    // Six ints decode to twelve chars, and TextUtils.indexOf("", "") returns 0, so
                    // all 12 decoded chars are compared.
                    if (method.equals(decodeIntKeys(new int[]{1897012220, 2366024, 1584169955, -1390634320, 415097990, 911165895}, 12 + TextUtils.indexOf("", "")).intern())) {
                        i = 12;
                    }
                    break;
                case -1670022962: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // For any thread time of 0 or more, the comparison yields 1, so the length is
                    // 11 and the last of the 12 decoded chars is dropped.
                    if (method.equals(decodeIntKeys(new int[]{2131571043, 1299939079, -554541693, 532373755, 1162999734, -1833292951}, (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1)) + 10).intern())) {
                        int i2 = guardCounter + 73;
                        guardState = i2 % 128;
                        int i3 = i2 % 2;
                        i = 20;
                    }
                    break;
                }
                case -1616003519: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (method.equals(decodeIntKeys(new int[]{770769781, 1531184771, 1432783978, -31179796, -590413027, -6666738, -1942299180, 1060303234}, (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)) + 12).intern())) {
                        i = 3;
                    }
                    break;
                }
                case -1585083924: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int lengthDelta = Drawable.resolveOpacity(0, 0) - 55;
                    long elapsedRealtime1 = SystemClock.elapsedRealtime();
                    if (method.equals(decodeChars((short) (1 + TextUtils.lastIndexOf("", '0', 0)), -1673015548 - (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)), lengthDelta, (elapsedRealtime1 < 0 ? -1 : (elapsedRealtime1 == 0 ? 0 : 1)) + 1816622028, (byte) View.MeasureSpec.getSize(0)).intern())) {
                        i = 4;
                    }
                    break;
                }
                case -1581443134:
                    if (method.equals(decodeChars((short) (1 + ImageFormat.getBitsPerPixel(0)), -1673015561 - (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.getTrimmedLength("") - 59, 1816622109 - android.os.Process.getGidForName(""), (byte) View.resolveSize(0, 0)).intern())) {
                        int i2 = guardCounter + 43;
                        guardState = i2 % 128;
                        int i3 = i2 % 2;
                        // The index depends on the parity of guardCounter + 43. An odd sum gives
                        // 21, which runs getPayload. An even sum gives 91, which no case in the
                        // second switch handles, so the call goes to the Dispatcher.
                        i = i3 == 0 ? 91 : 21;
                    }
                    break;
                case -1448564938:
                    if (method.equals(decodeIntKeys(new int[]{-75189927, -98253142, -1732973131, 1629474674, 1561161695, -1917061126, -259255989, 593567351}, 16 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        int i2 = guardState + 19;
                        guardCounter = i2 % 128;
                        int i3 = i2 % 2;
                        // The index depends on the parity of guardState + 19. An even sum gives
                        // 19, which runs getExtra; an odd sum gives 34, which falls to the default
                        // Dispatcher branch.
                        i = i3 == 0 ? 19 : 34;
                    }
                    break;
                case -1295434132: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (method.equals(decodeChars((short) (KeyEvent.getMaxKeyCode() >> 16), -1673015549 - (KeyEvent.getMaxKeyCode() >> 16), -55 - (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1)), 1816622119 - TextUtils.indexOf("", '0', 0), (byte) ((uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)) - 1)).intern())) {
                        i = 22;
                    }
                    break;
                }
                case -1207642840: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (method.equals(decodeChars((short) (ViewConfiguration.getTouchSlop() >> 8), -1673015550 - ((byte) KeyEvent.getModifierMetaStateMask()), -55 - Gravity.getAbsoluteGravity(0, 0), 1816622043 + View.resolveSizeAndState(0, 0, 0), (byte) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))).intern())) {
                        i = 6;
                    }
                    break;
                }
                case -1027873480:
                    if (method.equals(decodeIntKeys(new int[]{-575897355, -9654823, -1321551140, -110436809, 1427830922, -69875221}, 10 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        i = 10;
                    }
                    break;
                case -869156349:
                    if (method.equals(decodeChars((short) Color.red(0), -1673015549 - TextUtils.lastIndexOf("", '0', 0), -64 + (ViewConfiguration.getEdgeSlop() >> 16), 1816622146 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte) KeyEvent.keyCodeFromString("")).intern())) {
                        int i2 = guardCounter + 17;
                        guardState = i2 % 128;
                        int i3 = i2 % 2;
                        i = 24;
                    }
                    break;
                case -841872307: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float minVolume = AudioTrack.getMinVolume();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    if (method.equals(decodeChars((short) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1673015548 - (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1)), TextUtils.lastIndexOf("", '0', 0) - 56, 1816622017 + (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), (byte) (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))).intern())) {
                        int i2 = guardState + 113;
                        guardCounter = i2 % 128;
                        int i3 = i2 % 2;
                        i = 2;
                    }
                    break;
                }
                case -587837303:
                    if (method.equals(decodeIntKeys(new int[]{1814213851, 112834102, -1458302293, 922186193, 752375481, -1621103874, 1454756669, -1774816300}, 16 + KeyEvent.getDeadChar(0, 0)).intern())) {
                        i = 16;
                    }
                    break;
                case -75693804: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decodeChars((short) TextUtils.indexOf("", ""), -1673015561 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 63, 1816622010 + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), (byte) (-1 - TextUtils.indexOf("", '0', 0))).intern())) {
                        i = 1;
                    }
                    break;
                }
                case 476302072: {
                    float length = PointF.length(0.0f, 0.0f);
                    if (method.equals(decodeChars((short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), -1673015561 - Gravity.getAbsoluteGravity(0, 0), -56 + (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), 1816622133 + (android.os.Process.myTid() >> 22), (byte) (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        i = 23;
                    }
                    break;
                }
                case 684328276:
                    if (method.equals(decodeChars((short) View.resolveSizeAndState(0, 0, 0), -1673015561 + (ViewConfiguration.getPressedStateDuration() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) - 58, 1816622092 - Color.blue(0), (byte) ExpandableListView.getPackedPositionType(0L)).intern())) {
                        i = 13;
                    }
                    break;
                case 1014959530: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decodeIntKeys(new int[]{1814213851, 112834102, -1732973131, 1629474674, 1561161695, -1917061126, -259255989, 593567351}, 15 + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern())) {
                        i = 18;
                    }
                    break;
                }
                case 1076166944:
                    if (method.equals(decodeIntKeys(new int[]{770769781, 1531184771, -1966013702, -1988427912, 1612842792, -1979440681, -1942299180, 1060303234}, 13 + TextUtils.getOffsetBefore("", 0)).intern())) {
                        i = 9;
                    }
                    break;
                case 1243605525: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (method.equals(decodeIntKeys(new int[]{-75189927, -98253142, -1458302293, 922186193, 752375481, -1621103874, 1454756669, -1774816300}, 16 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))).intern())) {
                        i = 17;
                    }
                    break;
                }
                case 1330288580: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (method.equals(decodeChars((short) ExpandableListView.getPackedPositionGroup(0L), -1673015561 - TextUtils.getOffsetAfter("", 0), -59 - (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)), 1816622084 + TextUtils.lastIndexOf("", '0', 0), (byte) (packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1))).intern())) {
                        i = 11;
                    }
                    break;
                }
                case 1390601082:
                    if (method.equals(decodeIntKeys(new int[]{1814213851, 112834102, 1640377187, 954655002}, 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        i = 14;
                    }
                    break;
                case 1799130848:
                    if (method.equals(decodeIntKeys(new int[]{770769781, 1531184771, 1432783978, -31179796, 1361586148, -906142251, -1562279495, 864717395}, 15 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        int i2 = guardCounter + 81;
                        guardState = i2 % 128;
                        int i3 = i2 % 2;
                        // The parity of guardCounter + 81 chooses the index. An odd sum gives 5,
                        // which runs getType; an even sum gives 4, which runs setType and reads
                        // the first argument.
                        i = i3 != 0 ? 5 : 4;
                    }
                    break;
                case 1850298156: {
                    float minVolume = AudioTrack.getMinVolume();
                    float length = PointF.length(0.0f, 0.0f);
                    if (method.equals(decodeChars((short) (-1 - TextUtils.indexOf("", '0')), -1673015549 + (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), -57 + (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), 1816622070 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) View.resolveSizeAndState(0, 0, 0)).intern())) {
                        int i2 = guardCounter + 89;
                        guardState = i2 % 128;
                        int i3 = i2 % 2;
                        i = 8;
                    }
                    break;
                }
                case 1951713542: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (method.equals(decodeChars((short) (-1 - TextUtils.indexOf("", '0', 0, 0)), -1673015562 - TextUtils.indexOf("", '0', 0), -62 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), 1816622103 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (byte) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        i = 15;
                    }
                    break;
                }
                case 1984415776:
                    if (method.equals(decodeIntKeys(new int[]{-134036562, 1574469236, -1834373422, 740513166}, 7 - View.combineMeasuredStates(0, 0)).intern())) {
                        int i2 = guardCounter;
                        int i3 = i2 + 99;
                        guardState = i3 % 128;
                        int i4 = i3 % 2;
                        int i5 = i2 + 105;
                        guardState = i5 % 128;
                        int i6 = i5 % 2;
                        i = 0;
                    }
                    break;
                default:
                    break;
            }
            // Runs the chosen operation. Even indexes 0 to 22 are setters that return null, odd
            // indexes 1 to 23 are getters, and 24 is toJson.
            switch (i) {
                case 0:
                    // getArg is asked for the argument at position 0 as a String; any extra
                    // arguments in the list are not read.
                    setName(getArg(params, 0, String.class));
                    return null;
                case 1:
                    return getName();
                case 2:
                    setContent(getArg(params, 0, String.class));
                    return null;
                case 3:
                    return getContent();
                case 4:
                    setType(getArg(params, 0, String.class));
                    return null;
                case 5:
                    return getType();
                case 6:
                    setUrl(getArg(params, 0, String.class));
                    return null;
                case 7:
                    return getUrl();
                case 8:
                    setLabel(getArg(params, 0, String.class));
                    return null;
                case 9:
                    return getLabel();
                case 10:
                    setDescription(getArg(params, 0, String.class));
                    return null;
                case 11:
                    return getDescription();
                case 12:
                    setFormat(getArg(params, 0, String.class));
                    return null;
                case 13:
                    return getFormat();
                case 14:
                    setPath(getArg(params, 0, String.class));
                    return null;
                case 15:
                    return getPath();
                case 16:
                    setSource(getArg(params, 0, String.class));
                    return null;
                case 17:
                    return getSource();
                case 18:
                    setExtra(getArg(params, 0, String.class));
                    return null;
                case 19:
                    return getExtra();
                case 20:
                    setPayload(getArg(params, 0, String.class));
                    return null;
                case 21:
                    return getPayload();
                case 22:
                    setMeta(getArg(params, 0, String.class));
                    return null;
                case 23:
                    return getMeta();
                case 24:
                    return toJson();
                default:
                    // Any other index, whether -1 or a value left unmatched above, creates a
                    // Dispatcher with both contexts, a decoded string and the method name. It
                    // dispatches with the call context's tag and returns null.
                    Dispatcher dispatcher = new Dispatcher(callContext, evalContext, decodeIntKeys(new int[]{-711315354, -942743327, 1023043021, -1427900267, -705584380, -952471743}, 11 + View.getDefaultSize(0, 0)).intern(), method);
                    dispatcher.dispatch(callContext.getTag());
                    return null;
            }
        } catch (Exception e3) {
            // Logs at error level with the context's tag: the method name wrapped in two decoded
            // text pieces, plus the exception. The exception is not rethrown.
            Logger.error(callContext.getTag(), decodeIntKeys(new int[]{-1045916619, -526956322, -1642652786, -470643292, 2082724454, 1033714883, 1254536807, 1095156042, -1754378404, -195834100, 923438616, 820509125, 752375481, -1621103874, 1454756669, -1774816300, -1191621364, 205338279, 1023043021, -1427900267, -1620266877, -670126102, 1407737511, 1728306136, 313546851, 1388310548}, 49 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern() + method + decodeIntKeys(new int[]{313546851, 1388310548}, 1 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), e3);
        }
        // Reached only after a logged exception, so a failed call returns null, the same result a
        // setter gives.
        return null;
    }

    // Decodes pairs of ints with a 16-round Feistel cipher into a string of the given length
    private static String decodeIntKeys(int[] encoded, int length) {
        // The block state lives in static fields of BlockCipherState, so holding this lock keeps
        // concurrent decodes from overwriting each other's index and halves.
        synchronized (BlockCipherState.lock) {
            char[] temp = new char[4];
            // Each pair of ints yields four chars, so the buffer holds twice as many chars as
            // there are ints. The loop reads encoded[index + 1], so the array length must be even.
            char[] output = new char[encoded.length << 1];
            // The schedule step below works on this copy, so the shared cipherKey keeps its values
            // from one call to the next.
            int[] keySchedule = cipherKey.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < encoded.length) {
                // Splitting each int into high and low chars and rejoining them gives back the
                // same 32-bit values, one for each half of the block.
                temp[0] = (char) (encoded[BlockCipherState.index] >> 16);
                temp[1] = (char) encoded[BlockCipherState.index];
                temp[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                temp[3] = (char) encoded[BlockCipherState.index + 1];
                BlockCipherState.left = (temp[0] << 16) + temp[1];
                BlockCipherState.right = (temp[2] << 16) + temp[3];
                BlockCipherState.schedule(keySchedule);
                // Each of the 16 rounds XORs the left half with round key i, mixes it into the
                // right half, and then swaps the two halves.
                for (int i = 0; i < 16; i++) {
                    BlockCipherState.left ^= keySchedule[i];
                    BlockCipherState.right ^= BlockCipherState.mix(BlockCipherState.left);
                    int tmp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = tmp;
                }
                // Undoes the swap from the last round. Entries 16 and 17 of the 18-entry schedule
                // then whiten the right and left halves.
                int tmp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = tmp;
                BlockCipherState.right = tmp ^ keySchedule[16];
                BlockCipherState.left ^= keySchedule[17];
                // The unsigned shift keeps each half's top 16 bits as one char, so every block
                // writes exactly four chars: left high, left low, right high, right low.
                temp[0] = (char) (BlockCipherState.left >>> 16);
                temp[1] = (char) BlockCipherState.left;
                temp[2] = (char) (BlockCipherState.right >>> 16);
                temp[3] = (char) BlockCipherState.right;
                BlockCipherState.schedule(keySchedule);
                output[BlockCipherState.index << 1] = temp[0];
                output[(BlockCipherState.index << 1) + 1] = temp[1];
                output[(BlockCipherState.index << 1) + 2] = temp[2];
                output[(BlockCipherState.index << 1) + 3] = temp[3];
                // The index steps by two ints per block, so block k fills chars 2k to 2k+3. For
                // example, the second block, at index 2, fills chars 4 to 7.
                BlockCipherState.index += 2;
            }
            // Only the first length chars are kept. A length above twice the number of ints makes
            // the String constructor throw, which invoke's catch block logs.
            return new String(output, 0, length);
        }
    }

    // Decodes a string by walking the byte (or short) table backwards, each char relative to the previous one
    private static String decodeChars(short encoded, int firstChar, int lengthDelta, int offset, byte xorKey) {
        // The position, seed and previous char live in static fields of DeltaDecodeState. The lock
        // must be held for the whole walk, or concurrent decodes would interleave their positions.
        synchronized (DeltaDecodeState.lock) {
            StringBuilder result = new StringBuilder();
            int chunkLength = lengthDelta + lengthBias;
            // The -1 marker means the length is stored in the table: the entry at tableBase +
            // offset plus lengthBias gives the count. The walk then starts one index higher, so it
            // skips that length entry.
            boolean isFirstChunk = chunkLength == -1;
            if (isFirstChunk) {
                chunkLength = byteTable != null ?
                    (byte) (byteTable[tableBase + offset] + lengthBias) :
                    (short) (shortTable[tableBase + offset] + lengthBias);
            }
            // A count of zero or less skips the walk, and the method returns an empty string.
            if (chunkLength > 0) {
                // This is the highest index read, and the loop moves downward. For example, with
                // offset + tableBase = 32 and a count of 15, it starts at 45 and reads the 14
                // entries 45 down to 32.
                DeltaDecodeState.position = offset + chunkLength - 2 + tableBase + (isFirstChunk ? 1 : 0);
                // The xorKey argument is stored as the XOR mask for every character after the
                // first.
                DeltaDecodeState.seed = xorKey;
                // The first char comes from the argument alone, with no table entry used; the cast
                // keeps the low 16 bits of the biased sum.
                DeltaDecodeState.current = (char) (firstChar + firstCharBias);
                result.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.counter = 1;
                while (DeltaDecodeState.counter < chunkLength) {
                    if (byteTable != null) {
                        // Post-decrement: the loop reads the current entry, then moves to the next
                        // lower index for the following character.
                        byte encodedByte = byteTable[DeltaDecodeState.position--];
                        // Each table entry is shifted by the encoded argument, narrowed to a byte,
                        // XORed with the seed and added to the previous character, so one wrong
                        // entry changes every character after it.
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (encodedByte + encoded) ^ DeltaDecodeState.seed));
                    } else {
                        short encodedChar = shortTable[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (encodedChar + encoded) ^ DeltaDecodeState.seed));
                    }
                    result.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.counter++;
                }
            }
            // The result holds exactly chunkLength chars when the count is positive, and is empty
            // otherwise.
            return result.toString();
        }
    }

    /**
     * Returns the hash code from the superclass implementation for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
