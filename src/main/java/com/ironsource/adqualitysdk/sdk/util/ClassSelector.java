/*
 * Holds a selection configuration: a target class, a mode, an enabled flag, a list of selected
 * classes, an optional allowed-class list and an index, each with a default set by reset. The
 * nested Builder changes one ClassSelector in place through private setters, which can only be
 * reached through invoke. invoke takes a method name and an argument list, matches the name
 * against decoded strings, pulls typed arguments with getArg, and returns either the builder, for
 * chained calls, or the finished config. A name that matches no case is passed to a Dispatcher,
 * and any exception is logged and turns into a null result. Both string decoders keep their
 * working state in shared static fields, so each decode runs under a lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Readers get values only through the final getters. The builder also writes the flags, bits,
 * enabledValue and modeValue fields that come from Options.
 */
public class ClassSelector extends Options {
    private Class targetClass;
    private int mode;
    private boolean enabled;
    /**
     * Created once and only cleared by reset, never replaced, so the list a getter handed out
     * stays the same object across resets.
     */
    private List<Class> selectedClasses = new ArrayList<Class>();
    /**
     * Null after reset means unset. The builder stores the caller's list reference itself.
     */
    private List<Class> allowedClasses;
    private int index;

    /**
     * Calls reset so that the constructor and later resets share one set of defaults.
     */
    public ClassSelector() {
        reset();
    }

    @Override
    protected final void reset() {
        // Runs first so that the state inherited from Options returns to its defaults as well.
        super.reset();
        targetClass = null;
        mode = 0;
        // Enabled defaults to true and index to -1, while the other fields default to zero, null
        // or empty.
        enabled = true;
        selectedClasses.clear();
        allowedClasses = null;
        index = -1;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getMode() {
        return mode;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the live list, so changes made through it alter this config.
     */
    public final List<Class> getSelectedClasses() {
        return selectedClasses;
    }

    public final List<Class> getAllowedClasses() {
        return allowedClasses;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Holds exactly one ClassSelector for its whole life. Every setter returns this, so invoke can
     * hand the builder back to the caller for chaining.
     */
    public static final class Builder extends Options.OptionsBuilder implements Invocable {
        private ClassSelector config = new ClassSelector();

        private Builder setTargetClass(Class targetClass) {
            config.targetClass = targetClass;
            return this;
        }

        private Builder setMode(int mode) {
            config.mode = mode;
            return this;
        }

        private Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        /**
         * ORs into flags, so calls add up: 0x1 then 0x4 leaves 0x5, and no earlier bit is ever
         * cleared.
         */
        private Builder addFlags(int flags) {
            config.flags = config.flags | flags;
            return this;
        }

        /**
         * Writes bits, which is a different field from the flags field changed by addFlags.
         */
        private Builder addFlag(int flag) {
            config.bits = config.bits | flag;
            return this;
        }

        /**
         * Writes enabledValue and modeValue, leaving the enabled and mode fields untouched.
         */
        private Builder setEnabledAndMode(boolean enabled, int mode) {
            config.enabledValue = enabled;
            config.modeValue = mode;
            return this;
        }

        /**
         * Appends without checking, so the same class can appear more than once.
         */
        private Builder addSelectedClass(Class selectedClass) {
            config.selectedClasses.add(selectedClass);
            return this;
        }

        private Builder setAllowedClasses(List<Class> allowedClasses) {
            config.allowedClasses = allowedClasses;
            return this;
        }

        private Builder setIndex(int index) {
            config.index = index;
            return this;
        }

        /**
         * Clears the held config in place instead of making a new one.
         */
        private Builder reset() {
            config.reset();
            return this;
        }

        /**
         * Returns the builder's own instance, so builder calls made after build still change the
         * returned object.
         */
        private ClassSelector build() {
            return config;
        }

        // Maps a method name to the matching builder call; unknown names go to the dispatcher.
        @Override
        public final Object invoke(CallContext callContext, String str, List<Object> list, Invocation invocation, EvalContext evalContext) {
            try {
                // The switch uses the hash only to narrow the choice, and equals then confirms the
                // name. A colliding name breaks out of its case and reaches the dispatcher.
                switch (str.hashCode()) {
                    case -2020212392:
                        if (str.equals(decodeString(new int[]{}, 21 - View.MeasureSpec.getSize(0)).intern())) {
                            return addSelectedClass(getArg(list, 0, Class.class));
                        }
                        break;
                    case -600792781:
                        if (str.equals(decodeString(new int[]{}, android.os.Process.getGidForName("") + 12).intern())) {
                            // If getArg yields null, the unboxing throws, and the catch below logs
                            // the error and returns null.
                            return setMode((getArg(list, 0, Integer.class)).intValue());
                        }
                        break;
                    case 94094958: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (str.equals(decodeChars("",
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29802).intern())) {
                            return build();
                        }
                        break;
                    }
                    case 108404047:
                        if (str.equals(decodeChars("", View.combineMeasuredStates(0, 0) + 31859).intern())) {
                            return reset();
                        }
                        break;
                    case 132643084:
                        if (str.equals(decodeChars("", 42737 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                            return setIndex((getArg(list, 0, Integer.class)).intValue());
                        }
                        break;
                    case 200590504:
                        if (str.equals(decodeString(new int[]{}, 24 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                            return setEnabled(getArg(list, 0, Boolean.class).booleanValue());
                        }
                        break;
                    case 387034026:
                        if (str.equals(decodeChars("", Color.blue(0) + 14081).intern())) {
                            boolean booleanValue = getArg(list, 0, Boolean.class).booleanValue();
                            // Allows a shorter argument list: [true] gives setEnabledAndMode(true,
                            // -1), while [false, 3] gives (false, 3).
                            int singleArg = (list.size() <= 1 ? 1 : 0);
                            return setEnabledAndMode(booleanValue, singleArg != 0 ? -1 : (getArg(list, 1, Integer.class)).intValue());
                        }
                        break;
                    case 391966482:
                        if (str.equals(decodeString(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 21).intern())) {
                            return addFlags((getArg(list, 0, Integer.class)).intValue());
                        }
                        break;
                    case 393987200:
                        if (str.equals(decodeString(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 19).intern())) {
                            return setTargetClass(getArg(list, 0, Class.class));
                        }
                        break;
                    case 1423210564: {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (str.equals(decodeChars("",
                                63728 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                            return addFlag((getArg(list, 0, Integer.class)).intValue());
                        }
                        break;
                    }
                    case 1773646829: {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (str.equals(decodeChars("",
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 59166).intern())) {
                            return setAllowedClasses(getArg(list, 0, List.class));
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Runs only when no case returned, meaning the name was unknown or its hash
                // matched but its text did not.
                new Dispatcher(callContext, evalContext,
                        decodeChars("", (KeyEvent.getMaxKeyCode() >> 16) + 61253).intern(), str)
                        .dispatch(callContext.getTag());
            } catch (Exception E) {
                // The log message includes the failing method name along with the exception, and
                // the method then falls through to return null.
                Logger.error(callContext.getTag(), decodeChars("", 41113 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern() + str +
                        decodeChars("", (byte) KeyEvent.getModifierMetaStateMask() + 43592).intern(), E);
            }
            // Matched calls return earlier, so null here means the call was dispatched or failed.
            return null;
        }

        /**
         * Mixed into every char by decodeChars.
         */
        private static long xorMask = -5967968094001886661L;

        // XORs each char with its position times the key and a fixed mask.
        private static String decodeChars(String data, int key) {
            // A null argument leaves _data null, so the length read below throws.
            char[] _data = data != null ? data.toCharArray() : null;

            // The offset and position fields are shared statics, and the lock stops concurrent
            // calls from moving each other's position.
            synchronized (DecodeStateC.lock) {
                DecodeStateC.offset = key;

                char[] dataNew = new char[_data.length];

                for (DecodeStateC.position = 0; DecodeStateC.position < _data.length;) {
                    // The int cast keeps the low 32 bits of the mask XOR position*key, and the
                    // char cast keeps 16 of those. At position 0 the product is zero, so only the
                    // mask applies.
                    dataNew[DecodeStateC.position] =
                            (char) (_data[DecodeStateC.position] ^
                                    (int)(xorMask ^
                                            (DecodeStateC.position * DecodeStateC.offset)));
                    DecodeStateC.position++;
                }

                return new String(dataNew);
            }
        }

        // Decodes pairs of ints with a 16-round Feistel cipher and keeps the first key chars.
        private static String decodeString(int[] data, int key) {
            // The left, right and index fields are shared statics, so the whole decode stays under
            // one lock.
            synchronized (BlockCipherState.lock) {
                char[] buffer = new char[4];
                int length = data.length;
                // Each input int yields two chars, so n ints produce 2n output chars.
                char[] data2 = new char[data.length << 1];

                // Works on a copy so that schedule changes never reach keyWords between calls.
                int[] key2 = ((int[])keyWords.clone());
                BlockCipherState.index = 0;
                // Takes two ints per block, so data must have an even length or the index+1 read
                // goes out of bounds.
                for (; BlockCipherState.index < length; BlockCipherState.index += 2) {
                    buffer[0] = (char)(data[BlockCipherState.index] >> 16);
                    buffer[1] = (char)(data[BlockCipherState.index]);
                    buffer[2] = (char)(data[(BlockCipherState.index + 1)] >> 16);
                    buffer[3] = (char)(data[(BlockCipherState.index + 1)]);
                    // Chars are unsigned, so splitting and rejoining gives back the same int:
                    // 0x00010002 becomes chars 1 and 2 and then 0x10002 again.
                    BlockCipherState.left = ((buffer[0] << 16) + buffer[1]);
                    BlockCipherState.right = ((buffer[2] << 16) + buffer[3]);

                    BlockCipherState.schedule(key2);

                    // Each round XORs left with that round's key, mixes left into right, then
                    // swaps the two halves.
                    for (int round = 0; round < 16; round++) {
                        BlockCipherState.left =  BlockCipherState.left ^ key2[round];
                        BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left) ^
                                BlockCipherState.right;
                        int temp = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = temp;
                    }
                    // Undoes the swap from the last round before the final two key words are
                    // applied.
                    int temp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = temp;

                    // Reads key2[16] and key2[17], so the schedule must hold at least 18 words.
                    BlockCipherState.right ^= key2[16];
                    BlockCipherState.left ^= key2[17];

                    int leftout = BlockCipherState.left;
                    int rightout = BlockCipherState.right;

                    // Unsigned shifts keep the sign bit from filling the high chars.
                    buffer[0] = (char) (BlockCipherState.left >>> 16);
                    buffer[1] = (char) BlockCipherState.left;
                    buffer[2] = (char) (BlockCipherState.right >>> 16);
                    buffer[3] = (char) BlockCipherState.right;
                    BlockCipherState.schedule(key2);

                    // Block index i writes chars 2i through 2i+3, so index 2 fills positions 4 to
                    // 7.
                    data2[BlockCipherState.index << 1] = buffer[0];
                    data2[((BlockCipherState.index << 1) + 1)] = buffer[1];
                    data2[((BlockCipherState.index << 1) + 2)] = buffer[2];
                    data2[((BlockCipherState.index << 1) + 3)] = buffer[3];
                }
                // Keeps only the first key chars, so key may not be larger than twice data.length.
                return new String(data2, 0, key);
            }
        }

        /**
         * Cloned on every decodeString call rather than used directly.
         */
        private static int[] keyWords = new int[]{};
    }

}
