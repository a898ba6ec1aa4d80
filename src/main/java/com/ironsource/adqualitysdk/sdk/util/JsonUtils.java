package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    public static JSONObject copyJson(final JSONObject jsonObject) {
        return copyJsonFiltered(jsonObject, false);
    }

    public static JSONObject copyJsonFiltered(final JSONObject jsonObject, final boolean opt) {
        if (jsonObject == null) {
            return new JSONObject();
        }
        try {
            final JSONObject theTarget = new JSONObject(jsonObject.toString());
            if (opt) {
                theTarget.remove(Keys.IGNORED_KEY);
            }
            return theTarget;
        } catch (JSONException ignored) {
        }
        return new JSONObject();
    }

    public static void mergeJson(final JSONObject into, final JSONObject from) {
        putAllJson(into, from, false);
    }

    public static void putAllJson(final JSONObject into,
                                  final JSONObject from,
                                  final boolean opt) {
        if (into == null) {
            return;
        }
        if (from != null) {
            for (final Iterator<String> iterator = from.keys(); iterator.hasNext(); ) {
                try {
                    final String key = iterator.next();
                    into.put(key, from.opt(key));
                } catch (final JSONException ignored) {
                }
            }
            if (opt) {
                into.remove(Keys.IGNORED_KEY);
            }
        }
    }

    public static List<String> toStringList(final JSONArray jsonArray) {
        return jsonArray != null ? toList(jsonArray) : null;
    }

    public interface ItemReader<T> {

        T extract(final JSONArray jsonArray, final int position);
    }

    public static <T> List<T> toList(final JSONArray jsonArray) {
        return collectList(jsonArray, new ItemReader<T>() {
            @Override
            public T extract(final JSONArray jsonArray, final int position) {
                return (T) jsonArray.opt(position);
            }
        });
    }

    public static <T> List<T> collectList(final JSONArray jsonArray, final ItemReader<T> reader) {
        if (jsonArray != null) {
            final List<T> result = new ArrayList<T>();
            for (int i = 0; i < jsonArray.length(); i++) {
                final T item = reader.extract(jsonArray, i);
                if (item != null) {
                    result.add(item);
                }
            }
            return result;
        } else {
            return null;
        }
    }

    public static List<String> optStringList(final JSONObject jsonObject, final String key, final List<String> defValue) {
        final JSONArray jsonArray = jsonObject.optJSONArray(key);
        if (jsonArray != null) {
            return toStringList(jsonArray);
        } else {
            return defValue;
        }
    }

    private static void trimValues(final JSONObject jsonObject, final int maxValueSize) {
        trimValuesExcept(jsonObject, maxValueSize, null);
    }

    public static void trimValuesExcept(final JSONObject jsonObject, final int maxValueSize, final List<String> skip) {
        try {
            final JSONArray names = jsonObject.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    final String name = names.optString(i);
                    if (skip != null) {
                        if (!skip.contains(name)) {
                            trimValue(jsonObject, name, maxValueSize);
                        }
                    } else {
                        trimValue(jsonObject, name, maxValueSize);
                    }
                }
            }

        } catch (final JSONException e) {
            String readErrOperationName = decipher((char) (TextUtils.lastIndexOf("", '0') + 1), "\u0000\u0000\u0000\u0000", "", "", 958125376 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
            final float minVolume = AudioTrack.getMinVolume();
            String curOpName = decipher((char) (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), "\u0000\u0000\u0000\u0000", "", "", 2142257693 - KeyEvent.getDeadChar(0, 0)).intern();
            ErrorReporter.report(readErrOperationName, curOpName, e);
        }
    }

    private static void trimValue(final JSONObject jsonObject, final String key, final int maxValueSize) throws JSONException {
        Object value = trimNode(jsonObject.opt(key), maxValueSize);
        if (value != null) {
            // an empty result is stored as null, which removes the key
            if (value.equals("")) {
                value = null;
            }
            jsonObject.put(key, value);
        }
    }

    private static void trimArray(final JSONArray jsonArray, final int maxValueSize) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            trimArrayItem(jsonArray, i, maxValueSize);
        }
    }

    private static void trimArrayItem(final JSONArray jsonArray, final int i, final int maxValueSize) throws JSONException {
        Object value = trimNode(jsonArray.opt(i), maxValueSize);
        if (value != null) {
            jsonArray.put(i, value);
        }
    }

    private static String trimNode(final Object value, final int maxValueSize) throws JSONException {
        if (value instanceof JSONObject) {
            trimValues((JSONObject) value, maxValueSize);
        } else if (value instanceof JSONArray) {
            trimArray((JSONArray) value, maxValueSize);
        } else if (value instanceof String) {
            final String strValue = (String) value;
            if (strValue.length() > maxValueSize) {
                return strValue.substring(0, maxValueSize) + decipher((char) ((ViewConfiguration.getTouchSlop() >> 8) + 57798), "\u0000\u0000\u0000\u0000", "", "", KeyEvent.getMaxKeyCode() >> 16).intern();
            } else {
                return strValue;
            }
        }

        return null;
    }

    public static Map<String, String> toStringMap(final JSONObject jsonObject) {
        return toMap(jsonObject, new ValueReader<String>() {

            @Override
            public String extract(final JSONObject jsonObject, final String key) {
                return jsonObject.optString(key, null);
            }
        });
    }

    public interface ValueReader<T> {

        T extract(final JSONObject jsonObject, final String key);
    }

    public static <T> Map<String, T> toMap(final JSONObject jsonObject, final ValueReader<T> reader) {
        if (jsonObject != null) {
            final Map<String, T> result = new HashMap<String, T>();
            for (final Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                final String key = iterator.next();
                result.put(key, reader.extract(jsonObject, key));
            }
            return result;
        } else {
            return null;
        }
    }

    public static JSONObject buildInfo(final int rssi,
                                       final int snr,
                                       final long rxWiFiGBytes,
                                       final long txWiFiGBytes) {
        final JSONObject json = new JSONObject();
        JSONException failure = null;
        if (rxWiFiGBytes <= -1) {
            try {
                final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                json.put(decipher((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 45963), "\u0000\u0000\u0000\u0000", "", "", 502426657 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), -1);
                json.put(decipher((char) (50150 - (ViewConfiguration.getPressedStateDuration() >> 16)), "\u0000\u0000\u0000\u0000", "", "", TextUtils.indexOf("", "") + 1480354081).intern(), -1);
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                json.put(decipher((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 45756), "\u0000\u0000\u0000\u0000", "", "", TextUtils.getOffsetBefore("", 0) - 1320702294).intern(), -1);
                json.put(decipher((char) (26744 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "\u0000\u0000\u0000\u0000", "", "", -968606671 - View.resolveSizeAndState(0, 0, 0)).intern(), -1);
            } catch (final JSONException e) {
                failure = e;
            }
        } else {
            try {
                json.put(decipher((char) (45963 - View.MeasureSpec.getSize(0)), "\u0000\u0000\u0000\u0000", "", "", 502426657 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), rssi);
                json.put(decipher((char) (50150 - TextUtils.indexOf("", "", 0, 0)), "\u0000\u0000\u0000\u0000", "", "", TextUtils.lastIndexOf("", '0', 0) + 1480354082).intern(), snr);
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                json.put(decipher((char) (45758 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), "\u0000\u0000\u0000\u0000", "", "", Gravity.getAbsoluteGravity(0, 0) - 1320702294).intern(), rxWiFiGBytes);
                final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                json.put(decipher((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26743), "\u0000\u0000\u0000\u0000", "", "", -968606671 - KeyEvent.keyCodeFromString("")).intern(), txWiFiGBytes);
            } catch (final JSONException e) {
                failure = e;
            }
        }
        if (failure != null) {
            ErrorReporter.report(decipher((char) (Color.rgb(0, 0, 0) + 16777216), "\u0000\u0000\u0000\u0000", "", "", 958125376 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), decipher((char) (43701 - KeyEvent.getDeadChar(0, 0)), "\u0000\u0000\u0000\u0000", "", "", 674755832 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), failure);
        }
        return json;
    }

    // Decodes an obfuscated string with a keystream shared through CharCipherState.
    private static String decipher(final char charToDecipher,
                                   final String stateString,
                                   final String valueString,
                                   final String keyString,
                                   final int offset) {
        char[] key = null;
        if (keyString != null) key = keyString.toCharArray();
        char[] value = null;
        if (valueString != null) value = valueString.toCharArray();
        char[] state = null;
        if (stateString != null) state = stateString.toCharArray();
        synchronized (CharCipherState.lock) {
            final char[] sBox = value.clone();
            final char[] mBox = state.clone();
            sBox[0] = (char) (sBox[0] ^ charToDecipher);
            mBox[2] = (char) (mBox[2] + offset);
            final int size = key.length;
            final char[] output = new char[size];
            for (CharCipherState.index = 0;
                 CharCipherState.index < size;
                 CharCipherState.index++) {
                final int m1 = (CharCipherState.index + 2) % 4;
                final int m2 = (CharCipherState.index + 3) % 4;
                CharCipherState.current = (char) (((int) (sBox[CharCipherState.index % 4]) * 32718 + (int) (mBox[m1])) % 65535);
                mBox[m2] = (char) (((int) (sBox[m2]) * 32718 + (int) (mBox[m1])) / 65535);
                sBox[m2] = CharCipherState.current;
                output[CharCipherState.index] = (char) (key[CharCipherState.index] ^ sBox[m2] ^ keyChar ^ (int) keyLong ^ keyInt);
            }
            return new String(output);
        }
    }

    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        keyChar = '\uf436';
    }
}
