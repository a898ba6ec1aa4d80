/*
 * Builds strings from a static key table. decode starts from a base character and adds each
 * following character as a masked delta read backwards from byteKeys or shortKeys. initTables
 * fills the table fields in the static initializer before any decode runs. The constructor then
 * decodes prefix, suffix and infix once per instance, and withPrefix and withSuffix join one of
 * them, a decoded separator and a caller value through concat. The static counter and stateA
 * fields are stepped modulo 128 on most calls, and their parity picks a few branches.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.widget.ExpandableListView;

public final class StringDecoder {

    /**
     * Decoded per instance in the constructor and returned by getInfix.
     */
    private String infix;
    /**
     * Placed in front of the caller value by withSuffix.
     */
    private String suffix;
    /**
     * Placed in front of the caller value by withPrefix and returned by getPrefix.
     */
    private String prefix;
    private static int stateA = 0;
    private static int counter = 1;
    private static short[] shortKeys;
    /**
     * decode reads this table whenever it is non-null and falls back to shortKeys otherwise.
     */
    private static byte[] byteKeys;
    /**
     * Added to lengthOffset to give the output length, and added to a table entry when the length
     * is taken from the table.
     */
    private static int shift;
    /**
     * Base position in the key table; decode adds it to tableIndex, so it offsets the large
     * tableIndex arguments.
     */
    private static int key;
    /**
     * Added to base to give the first output character.
     */
    private static int offset;


    static {
        // The tables must be set before any decode call, so initTables runs first in the static
        // initializer.
        initTables();
        final long threadTime = SystemClock.currentThreadTimeMillis();
        StringDecoder.decode((short) ((threadTime < -1 ? -1 : (threadTime == -1 ? 0 : 1)) - 1),
                -1632032543 - (android.os.Process.myPid() >> 22),
                (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16) - 39,
                301491334 - (android.view.ViewConfiguration.getWindowTouchSlop() >> 8),
                (byte) (4 - (android.os.Process.myTid() >> 22))).intern();
        // With stateA still at 0, this sets counter to 29.
        counter = (((stateA + 29)) % 128);
    }

    public StringDecoder() {
        // Each instance decodes its three strings anew when constructed; interning makes instances
        // with equal results share one String object.
        prefix = decode((short) ((-1 - android.view.MotionEvent.axisFromString(""))),
                -1632032488 - (android.view.ViewConfiguration.getLongPressTimeout() >> 16),
                android.text.TextUtils.indexOf("", '0') - 18,
                301491218 - (android.view.ViewConfiguration.getKeyRepeatDelay() >> 16),
                (byte) (((android.graphics.PointF.length(0, 0) > 0 ? 1 : (android.graphics.PointF.length(0, 0) == 0 ? 0 : -1))) - 78)).intern();


        // Color.green(0) is 0, so lengthOffset is -19 and decode sets a length of 54 - 19 = 35
        // characters.
        suffix = decode((short) android.text.TextUtils.indexOf("", "", 0),
                android.text.TextUtils.getOffsetAfter("", 0) - 1632032488,
                -19 - (android.graphics.Color.green(0)),
                301491253 + (android.os.Process.getGidForName("")),
                (byte) (((android.util.TypedValue.complexToFloat(0) > 0 ? 1 : (android.util.TypedValue.complexToFloat(0) == 0 ? 0 : -1))) - 14)).intern();

        infix = decode((short) android.view.View.resolveSize(0, 0),
                -1632032488 - (((android.util.TypedValue.complexToFraction(0, 0, 0) > 0 ? 1 : (android.util.TypedValue.complexToFraction(0, 0, 0) == 0 ? 0 : -1)))),
                -19 - (android.view.View.getDefaultSize(0, 0)),
                301491285 - (android.graphics.ImageFormat.getBitsPerPixel(0)),
                (byte) (103 - (android.graphics.Color.red(0)))).intern();


        decode((short) (android.view.View.MeasureSpec.getSize(0)),
                -1632032476 + (android.view.ViewConfiguration.getFadingEdgeLength() >> 16),
                (android.view.ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (android.view.ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)) - 40,
                301491320 - (android.util.TypedValue.complexToFloat(0) > 0 ? 1 : (android.util.TypedValue.complexToFloat(0) == 0 ? 0 : -1)),
                (byte) (75 - (android.view.ViewConfiguration.getScrollBarSize() >> 8))).intern();
    }

    /**
     * Joins the prefix, a decoded string and the provided value
     *
     * @param value provided value
     * @return resulting string
     */
    public final String withPrefix(String value) {
        counter = (((stateA + 7)) % 128);
        // The result is prefix, the decoded separator, then value.
        final String result = concat(prefix, value);
        if (counter % 2 == 0) {
            ((StringDecoder) null).hashCode();
        }
        return result;
    }

    /**
     * Joins the suffix, a decoded string and the provided value
     *
     * @param value provided value
     * @return resulting string
     */
    public final String withSuffix(String value) {
        counter = (((stateA + 23)) % 128);
        String result = concat(suffix, value);
        stateA = (counter + 63) % 128;
        if (stateA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Produces head, a decoded separator, then tail; a null head or tail contributes nothing
     * rather than the text null.
     */
    private static String concat(String head, String tail) {
        if (head != null) {
            counter = (((stateA + 69)) % 128);
        }
        final String result = new StringBuilder()
                .append((head != null ? 1 : 0) == 1 ? head : "")
                .append(decode((short) (android.view.KeyEvent.keyCodeFromString("")),
                        -1632032545 - ExpandableListView.getPackedPositionType(0L),
                        android.graphics.ImageFormat.getBitsPerPixel(0) - 52,
                        301491334 + (android.graphics.Color.green(0)),
                        (byte) (-96 - (android.graphics.Color.blue(0)))).intern())
                .append(((tail != null ? 1 : 0)) == 1 ? tail : "").toString();
        counter = (((stateA + 65)) % 128);
        return result;
    }

    /**
     * Returns the decoded infix string
     *
     * @return infix
     */
    public final String getInfix() {
        stateA = (((counter + 49)) % 128);
        final String result = infix;
        if (stateA % 2 != 0) {
            ((StringDecoder) null).hashCode();
        }
        stateA = (((counter + 53)) % 128);
        return result;
    }

    /**
     * Returns the decoded prefix string
     *
     * @return prefix
     */
    public final String getPrefix() {
        counter = (((stateA + 77)) % 128);
        final String result = prefix;
        if (counter % 2 == 0) {
            int quotient = 54 / 0;
        }
        return result;
    }

    public static String buildKey() {
        stateA = (((counter + 65)) % 128);
        // Static, so it needs no instance; it decodes a fresh string on every call.
        final String result = (String) decode((short) (android.text.TextUtils.indexOf("", "", 0)),
                -1632032476 - (android.graphics.Color.red(0)),
                ExpandableListView.getPackedPositionGroup(0L) - 39,
                301491320 - (android.view.ViewConfiguration.getFadingEdgeLength() >> 16),
                (byte) (75 + (android.util.TypedValue.complexToFraction(0, 0, 0) > 0 ? 1 : (android.util.TypedValue.complexToFraction(0, 0, 0) == 0 ? 0 : -1)))).intern();
        stateA = (((counter + 119)) % 128);
        return result;
    }

    // Rebuilds a string from the key table by adding masked deltas to the previous character
    private static String decode(short addend, int base, int lengthOffset, int tableIndex, byte mask) {
        Object obj;
        // The cursor, mask, current and previous characters and step count are shared DeltaCipher
        // fields, so the lock covers the whole build.
        synchronized (DeltaCipher.lock) {
            StringBuilder result = new StringBuilder();
            // A computed length of exactly -1 means the length is stored in the table instead;
            // with shift 54, that happens for a lengthOffset of -55.
            int len = shift + lengthOffset;
            int fromTable;
            if(len == -1){
                fromTable = 1;
            }else{
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (byteKeys != null) {
                    // The table entry plus shift is narrowed to byte (or short), so the stored
                    // length wraps into that type's range.
                    len = (byte)(byteKeys[key + tableIndex] + shift);
                }else{
                    len = (short) (shortKeys[key + tableIndex] + shift);
                }
            }
            // A zero or negative length produces an empty string.
            if ((len > 0)) {
                // Reading starts len - 2 entries past key + tableIndex, or one entry further when
                // the length came from the table, and moves down one entry per character. For
                // example, a position of 35 and a length of 35 start at entry 68 and read entries
                // 68 down to 35.
                DeltaCipher.cursor = ((tableIndex + len) - 2) + key + (fromTable != 0 ? 1 : 0);
                DeltaCipher.mask = mask;
                // The first character is base + offset alone; no table entry is read for it.
                DeltaCipher.current = (char) (base + (offset + (0)));
                result.append(DeltaCipher.current);
                DeltaCipher.previous = DeltaCipher.current;
                DeltaCipher.step = 1;
                while ((DeltaCipher.step < len)) {
                    if (byteKeys != null) {
                        // Each later character is the previous one plus (entry + addend, narrowed
                        // to byte) XOR mask, wrapping modulo 65536 through the char cast.
                        DeltaCipher.current = (char) (DeltaCipher.previous + (((byte) (byteKeys[DeltaCipher.cursor--] + addend)) ^ DeltaCipher.mask));
                    } else {
                        DeltaCipher.current = (char) (DeltaCipher.previous + (((short) (shortKeys[DeltaCipher.cursor--] + addend)) ^ DeltaCipher.mask));
                    }
                    result.append(DeltaCipher.current);
                    DeltaCipher.previous = DeltaCipher.current;
                    DeltaCipher.step = DeltaCipher.step + 1;
                }
            }
            obj = result.toString();
        }
        return (String) obj;
    }

    static void initTables() {
        // key and offset are large and opposite in sign to the tableIndex and base arguments at
        // the call sites, so their sums give small table positions and character codes.
        key = -301491218;
        shift = 54;
        offset = 1632032592;
        // byteKeys is non-null from here on, so decode always takes its byte branches and never
        // reads shortKeys.
        byteKeys = new byte[]{};
    }
}
