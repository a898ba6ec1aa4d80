/*
 * Finds views of a configured class in the current activity whenever a watched view lays out, and
 * attaches an observer to each web view found in them whose class name starts with a configured
 * prefix. TrackerConfig parses the class name, filters and flags from a JSON object. initListeners
 * registers an attach listener with ListenerRegistry; its onAttach puts one shared layout listener
 * on the view, and each layout change calls trackView. trackView schedules a task that collects
 * matching views and passes each to processView. The weak maps viewOwners and webViewStates record
 * which views already have an observer, so later passes skip them, and release takes the layout
 * listener off every view that has it.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker extends BaseTracker {
    /**
     * Character table read by the outer decodeChars; every string it returns is copied out of this
     * array by offset and length.
     */
    private static char[] decodeTable = {};
    /**
     * Starts as an empty config and is replaced by configure; trackView and processView read its
     * fields on every pass.
     */
    TrackerConfig config = new TrackerConfig();
    /**
     * Optional filter. When it is null, shouldTrack accepts every view.
     */
    private ViewFilter viewFilter;
    /**
     * Scratch list refilled by each task that trackView schedules: it is cleared, filled by
     * collectViews and then walked by trackViews.
     */
    final List<View> views = new ArrayList<>();
    /**
     * Observer per web view. The keys are weak, so an entry goes away once its WebView is no
     * longer strongly reachable.
     */
    private final Map<WebView, WebViewMessageTracker> webViewStates = new WeakHashMap<>();
    /**
     * Marks views and web views this tracker has already handled. processView uses it to avoid a
     * second observer on the same web view, and in trackChildren mode to tell a first sighting
     * from later ones.
     */
    private final Map<View, WebViewTracker> viewOwners = new WeakHashMap<>();
    /**
     * Views that currently carry layoutListener, kept so release can remove the listener from each
     * of them.
     */
    private final Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<>();
    /**
     * A single listener instance shared by all views; removeOnLayoutChangeListener only works
     * because the same instance is passed back.
     */
    private View.OnLayoutChangeListener layoutListener;
    private ViewAttachListener attachListener;
    /**
     * Resolved from config.className on the first trackView call and then cached; configure does
     * not reset it.
     */
    Class trackedClass;

    /**
     * Settings parsed from a JSON object. Each key name comes from xorDecode or decodeString,
     * whose arguments combine fixed constants with platform calls on fixed inputs.
     */
    public final class TrackerConfig {
        /**
         * Used by decodeString only when byteTable is null.
         */
        private static short[] shortTable;
        /**
         * Added to every length requested from decodeString. indexBase is added to every table
         * offset, and charBase is added to base to form the first character.
         */
        private static int lengthOffset = 93;
        private static long xorKey = 18995913069435934L;
        private static int indexBase = 653552270;
        private static int charBase = 679993649;
        private static byte[] byteTable = {};

        private String className;
        private String packagePrefix;
        private String trackerName;
        private boolean ignoreCase;
        private String classNames;
        private boolean trackChildren;
        private boolean refreshOnAttach;
        private boolean trackNested;
        boolean includeSubclasses;
        private boolean trackOnce;
        boolean trackAllWebViews;
        /**
         * The list fields start as empty lists, so isEmpty and contains need no null checks; the
         * list setters keep these defaults when they are given null.
         */
        List<Integer> idFilters = new ArrayList<>();
        private List<String> excludedActivities = new ArrayList<>();
        List<String> viewClassNames = new ArrayList<>();
        private List<String> excludedViewNames = new ArrayList<>();

        public TrackerConfig() {
        }

        /**
         * Reads each setting with optString, optBoolean or optJSONArray. A missing key yields an
         * empty string, false (or the explicit true default for trackNested and trackAllWebViews),
         * or a list that the setters ignore when it is null.
         */
        public TrackerConfig(JSONObject config) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The sign of getGlobalActionKeyTimeout is collapsed to -1, 0 or 1 and added to the
            // constant to form the key. For example, a positive timeout gives 34667.
            setClassName(config.optString(xorDecode("",
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 34666).intern()));
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            setPackagePrefix(config.optString(decodeString((byte) (1
                    - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)),
                    -653552269 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    -679993552 - (ViewConfiguration.getTapTimeout() >> 16), (short) Color.blue(0),
                    AndroidCharacter.getMirror('0') - 128).intern()));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The sign of the scroll friction minus one becomes the byte key: a positive friction
            // gives 0, and zero gives -1.
            byte trackerNameKey = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int trackerNameOffset = -653552258 - ExpandableListView.getPackedPositionType(0L);
            int trackerNameBase = KeyEvent.normalizeMetaState(0) - 679993543;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            setTrackerName(config.optString(decodeString(trackerNameKey, trackerNameOffset, trackerNameBase,
                    (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                    (android.os.Process.myTid() >> 22) - 83).intern()));
            byte ignoreCaseKey = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int ignoreCaseOffset = Color.blue(0) - 653552249;
            int ignoreCaseBase = View.resolveSize(0, 0) - 679993532;
            short ignoreCaseDelta = (short) (android.os.Process.myTid() >> 22);
            float complexToFloat = TypedValue.complexToFloat(0);
            setIgnoreCase(config.optBoolean(decodeString(ignoreCaseKey, ignoreCaseOffset, ignoreCaseBase, ignoreCaseDelta,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 77).intern()));
            config.optBoolean(decodeString((byte) (ViewConfiguration.getTapTimeout() >> 16),
                    -653552234 - KeyEvent.getDeadChar(0, 0), -679993533 - ImageFormat.getBitsPerPixel(0),
                    (short) (TextUtils.lastIndexOf("", '0', 0) + 1), -76 - android.os.Process.getGidForName(""))
                    .intern());
            setClassNames(config.optString(xorDecode("", Color.red(0) + 1523).intern()));
            setTrackChildren(config.optBoolean(xorDecode("",
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 49529).intern()));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            setRefreshOnAttach(config.optBoolean(xorDecode("",
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 4397).intern()));
            setIncludeSubclasses(config.optBoolean(xorDecode("",
                    View.MeasureSpec.getMode(0) + 7207).intern()));
            byte trackNestedKey = (byte) Color.green(0);
            int trackNestedOffset = KeyEvent.normalizeMetaState(0) - 653552217;
            int trackNestedBase = -679993532 - View.MeasureSpec.getSize(0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // Defaults to true when the key is absent.
            setTrackNested(config.optBoolean(decodeString(trackNestedKey, trackNestedOffset, trackNestedBase,
                    (short) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    -81 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), true));
            setTrackOnce(config.optBoolean(decodeString((byte) Drawable.resolveOpacity(0, 0),
                    TextUtils.indexOf("", '0', 0) - 653552204,
                    -679993532 - Gravity.getAbsoluteGravity(0, 0), (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                    -83 - (android.os.Process.myPid() >> 22)).intern()));
            byte trackAllKey = (byte) View.combineMeasuredStates(0, 0);
            int trackAllOffset = -653552196 - Color.green(0);
            int trackAllBase = View.resolveSize(0, 0) - 679993537;
            short trackAllDelta = (short) (ViewConfiguration.getEdgeSlop() >> 16);
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // Defaults to true when the key is absent, which makes trackView search the whole
            // activity rather than only the view that changed.
            setTrackAllWebViews(config.optBoolean(decodeString(trackAllKey, trackAllOffset, trackAllBase, trackAllDelta,
                    -69 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1)).intern(), true));
            setIdFilters(JsonUtils.toList(config.optJSONArray(xorDecode("",
                    TextUtils.getCapsMode("", 0, 0) + 16657).intern())));
            byte excludedActivitiesKey = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int excludedActivitiesOffset = -653552174 - MotionEvent.axisFromString("");
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            setExcludedActivities(JsonUtils.toList(config.optJSONArray(decodeString(excludedActivitiesKey,
                    excludedActivitiesOffset,
                    (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 679993553,
                    (short) (Color.rgb(0, 0, 0) + 16777216), (KeyEvent.getMaxKeyCode() >> 16) - 75).intern())));
            setViewClassNames(JsonUtils.toList(config.optJSONArray(xorDecode("",
                    24499 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())));
            setExcludedViewNames(JsonUtils.toList(config.optJSONArray(xorDecode("",
                    View.resolveSize(0, 0) + 30803).intern())));
        }

        private TrackerConfig setClassName(String className) {
            this.className = className;
            return this;
        }

        private TrackerConfig setPackagePrefix(String packagePrefix) {
            this.packagePrefix = packagePrefix;
            return this;
        }

        private TrackerConfig setTrackerName(String trackerName) {
            this.trackerName = trackerName;
            return this;
        }

        private TrackerConfig setIgnoreCase(boolean ignoreCase) {
            this.ignoreCase = ignoreCase;
            return this;
        }

        private TrackerConfig setClassNames(String classNames) {
            this.classNames = classNames;
            return this;
        }

        private TrackerConfig setTrackChildren(boolean trackChildren) {
            this.trackChildren = trackChildren;
            return this;
        }

        private TrackerConfig setRefreshOnAttach(boolean refreshOnAttach) {
            this.refreshOnAttach = refreshOnAttach;
            return this;
        }

        private TrackerConfig setIncludeSubclasses(boolean includeSubclasses) {
            this.includeSubclasses = includeSubclasses;
            return this;
        }

        private TrackerConfig setTrackNested(boolean trackNested) {
            this.trackNested = trackNested;
            return this;
        }

        private TrackerConfig setTrackOnce(boolean trackOnce) {
            this.trackOnce = trackOnce;
            return this;
        }

        private TrackerConfig setTrackAllWebViews(boolean trackAllWebViews) {
            this.trackAllWebViews = trackAllWebViews;
            return this;
        }

        private TrackerConfig setIdFilters(List<Integer> idFilters) {
            // A null list is ignored, so the previous list (initially empty) stays in place.
            if (idFilters == null) return this;

            this.idFilters = idFilters;
            return this;
        }

        private TrackerConfig setExcludedActivities(List<String> excludedActivities) {

            if (excludedActivities != null) {
                this.excludedActivities = excludedActivities;
            }
            return this;
        }

        private TrackerConfig setViewClassNames(List<String> viewClassNames) {
            if (viewClassNames != null) {
                this.viewClassNames = viewClassNames;
            }
            return this;
        }

        private TrackerConfig setExcludedViewNames(List<String> excludedViewNames) {
            if (excludedViewNames != null) {
                this.excludedViewNames = excludedViewNames;
            }
            return this;
        }

        // XORs each character with its index times the given key and the class-wide key.
        private static String xorDecode(String text, int key) {
            // text must not be null: a null text leaves chars null, and chars.length then throws
            // NullPointerException.
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // XorDecoderState keeps the key and loop index in shared static fields, so the whole
            // loop runs under its lock to keep concurrent callers from overwriting each other's
            // index.
            synchronized (XorDecoderState.lock) {
                XorDecoderState.key = key;
                char[] decoded = new char[chars.length];
                XorDecoderState.index = 0;
                while (XorDecoderState.index < chars.length) {
                    // Multiplication binds first, then the two XORs apply left to right in long
                    // arithmetic, and the casts keep the low 16 bits. At index 0 the key term is
                    // zero, so only xorKey affects the first character.
                    decoded[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index]
                            ^ XorDecoderState.index * XorDecoderState.key ^ xorKey);
                    XorDecoderState.index++;
                }
                result = new String(decoded);
            }
            return result;
        }

        // Rebuilds a string by walking the byte (or short) table backwards and accumulating character deltas.
        private static String decodeString(byte key, int offset, int base, short delta, int length) {
            String result;
            synchronized (StreamDecoderState.lock) {
                StringBuilder builder = new StringBuilder();
                // The real length is the requested length plus lengthOffset. For example, a length
                // argument of -90 with lengthOffset 93 asks for 3 characters.
                int extraLength = lengthOffset;
                int count = length + extraLength;
                int readLength;
                // A combined length of exactly -1 means the length is stored in the table itself,
                // at indexBase + offset.
                if (count == -1) {
                    readLength = 1;
                } else {
                    readLength = 0;
                }
                if (readLength != 0) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        count = (byte) (bytes[indexBase + offset] + extraLength);
                    } else {
                        count = (short) (shortTable[indexBase + offset] + extraLength);
                    }
                }
                // A length of zero or less returns an empty string.
                if (count > 0) {
                    // Reading starts at the last table entry of the run and moves backwards. Only
                    // count - 1 entries are read, because the first character comes from base +
                    // charBase. When the length came from the table, everything shifts one slot
                    // past the length entry.
                    StreamDecoderState.position = offset + count - 2 + indexBase + (readLength != 0 ? 1 : 0);
                    StreamDecoderState.key = key;
                    // Narrowed to char, so only the low 16 bits of base + charBase count.
                    StreamDecoderState.current = (char) (base + charBase);
                    builder.append(StreamDecoderState.current);
                    StreamDecoderState.previous = StreamDecoderState.current;
                    StreamDecoderState.count = 1;
                    while (StreamDecoderState.count < count) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            byte value = bytes[StreamDecoderState.position--];
                            // Each character is the previous one plus (entry + delta), narrowed to
                            // a byte, then XOR key. For example, previous 'a' (97), entry 3, delta
                            // 0 and key 0 give 'd' (100).
                            StreamDecoderState.current = (char) (StreamDecoderState.previous
                                    + ((byte) (value + delta) ^ StreamDecoderState.key));
                        } else {
                            // Same step as the byte branch, but the sum is narrowed to a short
                            // before the XOR.
                            short value = shortTable[StreamDecoderState.position--];
                            StreamDecoderState.current = (char) (StreamDecoderState.previous
                                    + ((short) (value + delta) ^ StreamDecoderState.key));
                        }
                        builder.append(StreamDecoderState.current);
                        StreamDecoderState.previous = StreamDecoderState.current;
                        StreamDecoderState.count++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }
    }

    /**
     * configure runs before initListeners, so config and viewFilter are in place before any layout
     * callback can reach trackView.
     */
    WebViewTracker(JSONObject config, ViewFilter viewFilter) {
        configure(config, viewFilter);
        initListeners();
    }

    /**
     * Replaces the whole config; trackedClass and the ownership maps keep their contents.
     */
    final void configure(JSONObject config, ViewFilter viewFilter) {
        this.config = new TrackerConfig(config);
        this.viewFilter = viewFilter;
    }

    /**
     * Builds one layout listener and one attach listener per tracker and registers the attach
     * listener right away.
     */
    private void initListeners() {
        final WebViewTracker tracker = this;
        layoutListener = new View.OnLayoutChangeListener() {
            private static char[] decodeTable = {};

            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Catching Throwable keeps any failure in trackView out of the view's layout pass
                // and sends it to ErrorReporter instead.
                try {
                    tracker.trackView(v);
                } catch (Throwable t) {
                    ErrorReporter.report(decodeChars(true, "", new int[]{}).intern(),
                            decodeChars(false, "", new int[]{}).intern(), t, false);
                }
            }

            // Rebuilds a string from this listener's character table.
            private static String decodeChars(boolean reverse, String flags, int[] params) {
                try {
                    byte[] flagBytes = flags != null ? flags.getBytes("") : null;
                    String result;
                    synchronized (CharDecoderState.lock) {
                        int offset = params[0];
                        int length = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] table = decodeTable;
                        char[] chars = new char[length];
                        System.arraycopy(table, offset, chars, 0, length);
                        if (flagBytes != null) {
                            char[] decoded = new char[length];
                            CharDecoderState.index = 0;
                            char previous = '\0';
                            while (CharDecoderState.index < length) {
                                if (flagBytes[CharDecoderState.index] == 1) {
                                    decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) + 1 - previous);
                                } else {
                                    decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) - previous);
                                }
                                previous = decoded[CharDecoderState.index];
                                CharDecoderState.index++;
                            }
                            chars = decoded;
                        }
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int tail = length - rotation;
                            System.arraycopy(copy, 0, chars, tail, rotation);
                            System.arraycopy(copy, rotation, chars, 0, tail);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            CharDecoderState.index = 0;
                            while (CharDecoderState.index < length) {
                                reversed[CharDecoderState.index] = chars[length - CharDecoderState.index - 1];
                                CharDecoderState.index++;
                            }
                            chars = reversed;
                        }
                        if (shift > 0) {
                            CharDecoderState.index = 0;
                            while (CharDecoderState.index < length) {
                                chars[CharDecoderState.index] = (char) (chars[CharDecoderState.index] - params[2]);
                                CharDecoderState.index++;
                            }
                        }
                        result = new String(chars);
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        };

        attachListener = new ViewAttachListener() {
            @Override
            public final void onAttach(View view) {
                // The view is recorded in layoutListeners so release can find it later.
                view.addOnLayoutChangeListener(layoutListener);
                layoutListeners.put(view, layoutListener);
            }

            @Override
            public final void onDetach(View view) {
                // Also drops the view from layoutListeners, so release does not touch it again.
                view.removeOnLayoutChangeListener(layoutListener);
                layoutListeners.remove(view);
            }
        };
        ListenerRegistry.getInstance().register(attachListener);
    }

    final void release() {
        truncatePackage(null);

        ListenerRegistry.getInstance().unregister(attachListener);
        // Copies the keys and clears the map before walking the copy, so the loop never iterates
        // the weak map while it changes. Observers already attached to web views stay in
        // webViewStates.
        final Set<View> views = new HashSet<>(layoutListeners.keySet());
        layoutListeners.clear();
        for (View view : views) {
            view.removeOnLayoutChangeListener(layoutListener);
        }
    }

    @Override
    protected final String describe(Object object) {
        // Always returns null.
        return nullLabel();
    }

    private static String nullLabel() {
        return null;
    }

    /**
     * Resolves the target class, checks for an activity and the exclusions, then hands collection
     * and processing to TaskRunner.execute.
     */
    public final void trackView(final View view) {
        try {
            if (trackedClass == null) {
                // If the class cannot be loaded, the catch below logs the failure and calls
                // release, so this tracker stops receiving layout events.
                trackedClass = Class.forName(config.className);
            }
            final Activity activity = ActivityTracker.getInstance().getActivity();
            // Without a current activity there is nothing to search, so the call does nothing.
            if (activity == null) return;

            // The exclusion compares the exact class name of the activity the view belongs to. A
            // view whose activity cannot be found is never excluded.
            if (!config.excludedActivities.isEmpty()) {
                final Activity viewActivity = ActivityUtils.findActivity(view);
                if (viewActivity != null) {
                    if (config.excludedActivities.contains(viewActivity.getClass().getName())) {
                        return;
                    }
                }
            }

            TaskRunner.execute(new Runnable() {
                @Override
                public final void run() {
                    views.clear();
                    // With trackAllWebViews the target is null and the whole activity is searched;
                    // otherwise only the subtree of the view that changed layout is searched.
                    collectViews(activity, config.trackAllWebViews ? null : view, trackedClass,
                            config.includeSubclasses, config.idFilters, config.viewClassNames, views);
                    trackViews(views);
                }
            });

        } catch (Throwable throwable) {
            // Logs the configured class name and the error message, then detaches this tracker
            // from all views.
            Logger.log(decodeChars(true, "", new int[]{}).intern(),
                    new StringBuilder()
                            .append(decodeChars(true, "", new int[]{}).intern())
                            .append(config.className)
                            .append(decodeChars(true, "", new int[]{}).intern())
                            .append(throwable.getLocalizedMessage()).toString());
            release();
        }
    }

    private void trackViews(List<View> targetViews) {
        for (int i = 0; i < targetViews.size(); i++) {
            // Each view is processed with the config current at the time the task runs.
            processView(targetViews.get(i), config);
        }
    }

    /**
     * Searches under targetView when one is given; otherwise it searches the activity.
     */
    static <E extends View> void collectViews(Activity activity, View targetView, Class<E> targetClass, boolean includeSubclasses, List<Integer> idMap, List<String> includePatterns, List<E> output) {
        if (targetView != null) {
            ActivityUtils.collectViews(targetView, targetClass, false, includeSubclasses, idMap, includePatterns, output);
        } else {
            ActivityUtils.collectViews(activity, targetClass, includeSubclasses, idMap, includePatterns, output);
        }
    }

    private void processView(View view, TrackerConfig config) {
        // Views rejected by shouldTrack are skipped entirely.
        if (!shouldTrack(view)) return;
        // In this mode the view itself is passed to track with an empty JSON object and a null
        // activity. That happens on the first sighting and again on later passes only when
        // refreshOnAttach is set. No web view search is done.
        if (config.trackChildren) {
            final WebViewTracker owner = viewOwners.get(view);
            if (owner == null) {
                viewOwners.put(view, this);
                track(new JSONObject(), view, null);
            } else if (config.refreshOnAttach) {
                track(new JSONObject(), view, null);
            }
            return;
        }

        // Otherwise web views are collected from the view's subtree, and the view itself is added
        // when it is a WebView.
        final List<WebView> webViews = new ArrayList<>();
        ActivityUtils.collectViews(view, WebView.class, false, config.includeSubclasses, config.idFilters, config.viewClassNames, webViews);
        if (view instanceof WebView) {
            webViews.add((WebView) view);
        }
        for (WebView webView : webViews) {
            final WebViewTracker owner = viewOwners.get(webView);
            // A web view that already has an owner keeps its existing observer.
            if (owner != null) {
                continue;
            }
            // The runtime class name must start with packagePrefix. An empty prefix, which is what
            // a missing key gives, matches every class.
            if (webView.getClass().getName().startsWith(config.packagePrefix)) {
                final WebViewObserver observer = new WebViewObserver();
                webViewStates.put(webView, observer);
                final String trackerName = config.trackerName;
                // A non-empty classNames string is split on a separator into a list; an empty or
                // null string passes null.
                final List<String> trackedClasses = TextUtils.isEmpty(config.classNames) ? null : Arrays.asList(config.classNames.split(decodeChars(true, null, new int[]{}).intern()));

                // The observer is configured and given its callback before track is called on the
                // web view.
                observer.init(trackerName, trackedClasses, config.trackNested, config.ignoreCase, config.trackOnce);
                observer.setCallback(createCallback());
                observer.track(webView);
                // The base URL is the web view's hashCode in hexadecimal; for example, a hashCode
                // of 255 gives "ff".
                observer.setBaseUrl(Integer.toHexString(webView.hashCode()));
                // Marking the web view as owned after setup makes later passes skip it.
                viewOwners.put(webView, this);
            }
        }
    }

    // Forwards the callback's events to this tracker, typed as web view and activity.
    private EventHandler<WebView, Activity> createCallback() {
        // Every callback casts its untyped arguments, so a web view or activity argument of
        // another type throws ClassCastException.
        final WebViewTracker tracker = this;
        ConnectorProxy.EventCallback callback = new ConnectorProxy.EventCallback() {
            @Override
            public final void handleMessage(JSONObject object, Object webView, Object activity) {
                tracker.handleMessage(object, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void handleMessage(JSONObject object, Object webView, Object tag, Object activity) {
                tracker.handleMessage(object, (WebView) webView, tag, (Activity) activity);
            }

            @Override
            public final void sendMessage(JSONObject object, Object webView, Object activity) {
                tracker.sendMessage(object, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void track(JSONObject object, Object webView, Object activity) {
                tracker.track(object, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void track(JSONObject object, Object webView, Object tag, Object activity) {
                tracker.track(object, (WebView) webView, tag, (Activity) activity);
            }

            @Override
            public final void updateTag(JSONObject object, Object webView, Object activity) {
                tracker.updateTag(object, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void storeTag(JSONObject object, Object webView, Object activity) {
                tracker.storeTag(object, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void storeTag(JSONObject object, Object webView, Object tag, Object activity) {
                tracker.storeTag(object, (WebView) webView, tag, (Activity) activity);
            }
        };
        return callback;
    }

    /**
     * With no filter every view passes. With a filter, the view's package must match a prefix from
     * excludedViewNames and the filter must also accept the view.
     */
    private boolean shouldTrack(View view) {
        if (viewFilter != null) {
            if (matchesPackage(view, config.excludedViewNames)) {
                if (viewFilter.accepts(view)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesPackage(View view, List<String> packageNames) {
        // A null or empty prefix list matches every view.
        if (packageNames == null || packageNames.isEmpty()) return true;

        final String packageName = view.getClass().getPackage().getName();
        for (String item : packageNames) {
            // Each entry is cut to its first three segments before the prefix test, and empty
            // entries never match.
            String names = truncatePackage(item);
            if (!TextUtils.isEmpty(names) && packageName.startsWith(names)) {
                return true;
            }
        }
        return false;
    }

    // Keeps at most the first three segments of a package name.
    private static String truncatePackage(String packageName) {
        String prefix = null;
        if (!TextUtils.isEmpty(packageName)) {
            List<String> items = Arrays.asList(packageName.split(decodeChars(false, "", new int[]{}).intern()));
            if (items.size() > 3) {
                packageName = TextUtils.join(decodeChars(false, "", new int[]{}).intern(), items.subList(0, 3));
            }
            prefix = packageName;
        }
        return prefix;
    }

    // Rebuilds a string from the character table using the given offset, length, shift and rotation.
    private static String decodeChars(boolean reverse, String flags, int[] params) {
        try {
            // Uses the charset named by the argument. An unsupported name throws
            // UnsupportedEncodingException, which sneakyThrow rethrows without a declaration.
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            String result;
            synchronized (CharDecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = decodeTable;
                char[] chars = new char[length];
                // Throws when offset plus length runs past the end of decodeTable.
                System.arraycopy(table, offset, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    CharDecoderState.index = 0;
                    char previous = '\0';
                    while (CharDecoderState.index < length) {
                        if (flagBytes[CharDecoderState.index] == 1) {
                            // Each character becomes twice the stored value, plus the flag bit,
                            // minus the previous decoded character. For example, stored 50 with
                            // flag 1 and previous 0 gives 101.
                            decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[CharDecoderState.index];
                        CharDecoderState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places. For example, "abcde" with rotation 2 becomes
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        reversed[CharDecoderState.index] = chars[length - CharDecoderState.index - 1];
                        CharDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every character; for example, a shift of 3 turns 'd'
                // into 'a'.
                if (shift > 0) {
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        chars[CharDecoderState.index] = (char) (chars[CharDecoderState.index] - params[2]);
                        CharDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked exceptions included, without a throws clause: T is inferred
     * as an unchecked type at the call site. The return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
