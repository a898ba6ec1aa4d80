/*
 * Turns one ad unit's JSON object into a holder of a decoded name and URL, an enabled flag, a tag
 * list, an item list, a map of view settings and a map of payload entries. The constructor builds
 * each JSON key at run time with decodeString, reads arrays and objects through JsonUtils with one
 * reader per element type, and puts an empty collection in place of any null result. Payloads are
 * built by an inner reader that hands each new Payload the group name, this unit's name and the
 * payload built just before it. toString sorts the payloads with PayloadComparator and joins them
 * with a decoded separator.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdUnitDefinition {

    /**
     * Static counters that the methods below step; every update is taken modulo 128, so each stays
     * within 0 to 127.
     */
    private static int sFlag = 1;
    private static int sIndex = 0;

    /**
     * Character table and multiplier that decodeString combines with a seed to rebuild key
     * strings.
     */
    private static char[] key = {};
    private static long offset = -5139470497520129975L;


    private String name;
    private String url;
    private boolean enabled;
    private List<String> tags;
    private List<Item> items;
    private Map<String, ViewConfig> settings;
    private Map<String, Payload> entries;

    /**
     * Static reader of the name field, so the anonymous reader in the constructor can pass the
     * unit's name into each Payload.
     */
    static String nameOf(AdUnitDefinition unit) {
        sFlag = (sIndex + 27) % 128;
        String value = unit.name;
        sIndex = (sFlag + 113) % 128;
        return value;
    }

    /**
     * The object must be non-null, since every field is read from it with opt calls; a key that is
     * absent gives the org.json defaults: an empty string, false, or a null array or object.
     */
    public AdUnitDefinition(final String groupName, String unitName, JSONObject object) {
        // The name is set first because the payload reader built later in this constructor reads
        // it through nameOf.
        this.name = Codec.decode(unitName);
        // Each ternary below turns a platform value into its sign, -1, 0 or 1, so the decode
        // arguments depend only on which side of zero those values fall; PointF.length(0, 0) is 0,
        // so the length argument here is 0 + 5 = 5.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        float length = PointF.length(0.0F, 0.0F);
        this.url = Codec.decode(object.optString(decodeString((char) (1
                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5).intern()));
        // optBoolean yields false when the key is missing or the value is not a boolean.
        this.enabled = object.optBoolean(decodeString((char) View.MeasureSpec.getMode(0),
                5 - (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.indexOf("", "", 0) + 8).intern());
        // TagReader turns each array element into a String; nonNullList swaps a null result for an
        // empty list.
        this.tags = nonNullList(JsonUtils.collectList(object.optJSONArray(decodeString((char) (Color.rgb(0, 0, 0) + 16777216),
                13 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                7 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()), new TagReader()));
        char itemsSeed = (char) (29407 - View.MeasureSpec.getMode(0));
        int itemsStart = -16777196 - Color.rgb(0, 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Items come from a JSON array read with ItemReader; a missing array still leaves a
        // non-null list.
        this.items = nonNullList(JsonUtils.collectList(object.optJSONArray(decodeString(itemsSeed, itemsStart,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4).intern()), new ItemReader()));
        // Settings map each key of the nested object to a ViewConfig built by ViewConfigReader.
        this.settings = nonNullMap(JsonUtils.toMap(object.optJSONObject(decodeString((char) (19105 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                24 - TextUtils.indexOf("", '0'), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6).intern()),
                new ViewConfigReader()));

        // Each entry is linked to the one read before it.
        final Payload[] previous = {null};
        char entriesSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int entriesStart = TextUtils.getTrimmedLength("") + 31;
        float complexToFloat = TypedValue.complexToFloat(0);
        // A one-element array holds the last payload because a local captured by the anonymous
        // reader must be effectively final; the first payload read gets null as its predecessor.
        this.entries = nonNullMap(JsonUtils.toMap(object.optJSONObject(decodeString(entriesSeed, entriesStart,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7).intern()), new JsonUtils.ValueReader() {
            @Override
            public final Object extract(JSONObject json, String entryKey) {
                // Each payload is tied to the unit's group, its name and its own key, and gets the
                // nested object stored under that key.
                Payload payload = new Payload(groupName, AdUnitDefinition.nameOf(AdUnitDefinition.this), entryKey, json.optJSONObject(entryKey), previous[0]);
                previous[0] = payload;
                return payload;
            }
        }));

    }

    /**
     * Returns the given list itself when it is non-null, so callers share that instance, or else a
     * new empty ArrayList.
     */
    private static <T> List<T> nonNullList(List<T> list) {
        sFlag = (sIndex + 89) % 128;
        if (list == null) {
            return new ArrayList<>();
        }
        sIndex = (sFlag + 33) % 128;
        if (sIndex % 2 != 0) {
            try {
                int tempLength = ((Object[]) null).length;
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Like nonNullList, but for maps: a null map becomes a new empty HashMap, and any other map is
     * returned as is.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        if (map == null) {
            HashMap<K, V> e = new HashMap<>();
            sIndex = (sFlag + 15) % 128;
            if (sIndex % 2 == 0) {
                return e;
            }
            try {
                int tempLength = ((Object[]) null).length;
                return e;
            } catch (Throwable t) {
                throw t;
            }
        }
        sFlag = (sIndex + 17) % 128;
        return map;
    }

    /**
     * Returns the name as Codec decoded it in the constructor.
     */
    public final String getName() {
        sFlag = (sIndex + 33) % 128;
        String temp = this.name;
        sFlag = (sIndex + 97) % 128;
        return temp;

    }

    /**
     * Returns the URL read from the JSON; it is what Codec made of optString's result, which is an
     * empty string when the key is absent.
     */
    public final String getUrl() {
        String temp;
        sFlag = (sIndex + 71) % 128;
        if (sFlag % 2 != 0) {
            temp = this.url;
        } else {
            temp = this.url;
            try {
                int tempLength = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }

        sIndex = (sFlag + 23) % 128;
        return temp;

    }

    /**
     * False when the JSON held no boolean under the enabled key.
     */
    public final boolean getEnabled() {

        sIndex = (sFlag + 3) % 128;
        if (sIndex % 2 == 0) {
            return this.enabled;
        } else {
            boolean temp = this.enabled;
            try {
                int tempLength = (52 / 0);
            } catch (Throwable e) {
                throw e;
            }
            return temp;
        }
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller show up in
     * this object.
     */
    public final List<String> getTags() {

        sFlag = (sIndex + 89) % 128;
        List<String> temp = this.tags;
        sIndex = (sFlag + 97) % 128;
        if (sIndex % 2 != 0) {
            try {
                ((AdUnitDefinition) null).superHashCode();
                return temp;
            } catch (Throwable e) {
                throw e;
            }
        }

        return temp;

    }

    /**
     * Keys are the JSON entry keys; each value is the Payload built for that key during
     * construction.
     */
    public final Map<String, Payload> getEntries() {
        sFlag = (sIndex + 125) % 128;

        Map<String, Payload> temp = this.entries;
        sFlag = (sIndex + 23) % 128;
        return temp;
    }

    /**
     * Never null after construction; an empty list means the JSON had no item array.
     */
    public final List<Item> getItems() {

        List<Item> temp;
        sIndex = (sFlag + 41) % 128;
        if (sIndex % 2 != 0) {
            temp = this.items;
            try {
                int tempLength = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            temp = this.items;
        }

        return temp;
    }

    /**
     * Never null after construction; it is keyed by the JSON object's own keys.
     */
    public final Map<String, ViewConfig> getSettings() {

        sIndex = (sFlag + 97) % 128;
        Map<String, ViewConfig> temp = this.settings;
        sIndex = (sFlag + 33) % 128;
        return temp;

    }

    /**
     * An empty entries map gives an empty string; otherwise the separator follows every payload,
     * the last one included.
     */
    @Override
    public final String toString() {
        // The values are copied into a new list so that sorting does not touch the map.
        List list = new ArrayList<>(this.entries.values());
        Collections.sort(list, new PayloadComparator());
        StringBuilder builder = new StringBuilder();

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            sIndex = (sFlag + 69) % 128;

            builder.append(((Payload) iterator.next()).toString());
            char separatorSeed = (char) (ViewConfiguration.getTouchSlop() >> 8);
            int separatorStart = TextUtils.indexOf("", '0') + 39;
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the separator is decoded with length 2 - 0 = 2.
            builder.append(decodeString(separatorSeed, separatorStart, 2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
            sIndex = (sFlag + 61) % 128;
        }

        return builder.toString();
    }

    /**
     * Builds length chars where char i is key[start + i] XOR (i * offset) XOR seed, cut down to
     * its low 16 bits; start + length must not exceed the table size. The shared index is only
     * touched under the lock, so concurrent calls run one at a time.
     */
    private static String decodeString(char seed, int start, int length) {
        String result;
        synchronized (CharDecoderState.lock) {
            char[] out = new char[length];
            CharDecoderState.index = 0;

            while (CharDecoderState.index < length) {
                out[CharDecoderState.index] = (char) (key[CharDecoderState.index + start]
                        ^ CharDecoderState.index * offset
                        ^ seed);
                CharDecoderState.index++;
            }

            result = new String(out);
        }
        return result;
    }

    /**
     * Returns Object's identity-based hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
