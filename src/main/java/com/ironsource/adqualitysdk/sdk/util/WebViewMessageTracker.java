/*
 * Keeps one ViewTracker per WebView in a weak map and gives each one its own UrlMessageHandler.
 * View state is pushed through a ViewBridge created in init. track registers a view, makes the
 * first view tracked the active one, refreshes it and starts listening for its layout changes;
 * clear undoes all of this. Payloads coming back from handlers go through sendMessage, which adds
 * an attached flag before the base processMessage, or through removeTag, which drops the tag
 * before the base handleMessage. refreshTracking does nothing until init has set enabled to true.
 * Subclasses supply getOwner, which maps a view to the owner value T.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewMessageTracker<T> extends BaseWebTracker implements View.OnLayoutChangeListener {
    /**
     * When false, refreshTracking skips every lookup and bridge call, including those made from
     * layout changes and handler callbacks.
     */
    private boolean enabled;
    boolean trackNavigation;
    private ViewBridge bridge;
    private String baseUrl;
    List<String> whitelist;
    /**
     * Weak keys let a WebView be garbage-collected without clear, and its tracker entry disappears
     * with it. WeakHashMap is unsynchronized, so all access must stay on one thread or be guarded.
     */
    private Map<WebView, ViewTracker> trackers = new WeakHashMap();
    /**
     * Holds one handler per newly tracked view, kept so that clear can detach them from the
     * trackers.
     */
    private List<TrackerListener> listeners = new ArrayList();
    /**
     * The first tracker created since construction or the last clear; later track calls never
     * replace it.
     */
    private ViewTracker activeTracker;
    // Step counters updated on most calls; their parity guards the trap branches below.
    static int counter = 1;
    /**
     * Differs from the 100 used in UrlMessageHandler, so this decodeString gives different output
     * for the same arguments.
     */
    private static int charShift = 135;
    static int index;

    @Override
    public final void handleMessage(JSONObject data, Object source, Object key) {
        index = (counter + 107) % 128;
        // The tag is stripped before the base handleMessage sees the payload.
        removeTag(data, (WebView) source, (T) key);
        index = (counter + 51) % 128;
    }

    @Override
    public final void processMessage(JSONObject data, Object source, Object key) {
        int step = index + 95;
        counter = step % 128;
        // sendMessage calls super.processMessage, not this override, so routing through it cannot
        // loop.
        sendMessage(data, (WebView) source, (T) key);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    final void init(String baseMessageUrl, List<String> domains, boolean bridgeEnabled, boolean trackNavigation, boolean httpEnabled) {
        this.enabled = bridgeEnabled;
        // Each init call builds a new ViewBridge, replacing the old one for later refreshes.
        this.bridge = new ViewBridge(baseMessageUrl, httpEnabled);
        this.trackNavigation = trackNavigation;
        this.whitelist = domains;
        index = (counter + 71) % 128;
    }

    public final void clear() {
        int step = index + 57;
        counter = step % 128;
        Iterator<WebView> viewIterator = this.trackers.keySet().iterator();
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        // Every handler in listeners is removed from every tracker, even though track gave each
        // tracker only its own handler.
        while (viewIterator.hasNext()) {
            WebView view = viewIterator.next();
            view.removeOnLayoutChangeListener(this);
            ViewTracker tracker = this.trackers.get(view);
            Iterator<TrackerListener> listenerIterator = this.listeners.iterator();
            counter = (index + 29) % 128;

            while (listenerIterator.hasNext()) {
                int innerStep = counter + 13;
                index = innerStep % 128;
                TrackerListener trackerListener = listenerIterator.next();
                tracker.removeListener(trackerListener);
                if (innerStep % 2 != 0) {
                    ((WebViewMessageTracker) null).superHashCode();
                }
            }
        }

        // All three structures are reset, so the next track call makes its view the active one
        // again.
        this.listeners.clear();
        this.activeTracker = null;
        this.trackers.clear();
        counter = (index + 103) % 128;
    }

    public final WebView getWebView() {
        index = (counter + 59) % 128;
        ViewTracker tracker = this.activeTracker;
        // Returns null before any view is tracked or after clear.
        if (tracker != null) {
            WebView view = tracker.getView();
            int step = index + 113;
            counter = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return view;
        }
        return null;
    }

    final SessionInfo getSession() {
        int step = index + 13;
        counter = step % 128;
        if (step % 2 == 0) {
            ((WebViewMessageTracker) null).superHashCode();
        }
        // A null result is passed on by UrlMessageHandler to dispatch as the session.
        if (this.activeTracker == null) {
            return null;
        }
        step = index + 33;
        counter = step % 128;
        SessionInfo session = this.activeTracker.getSession();
        if (step % 2 == 0) {
            ((WebViewMessageTracker) null).superHashCode();
        }
        return session;
    }

    public final void track(WebView webView) {
        if (webView != null) {
            counter = (index + 107) % 128;
            // Null views and views already in the map are ignored, so repeated calls never add a
            // second handler or layout listener.
            if (!this.trackers.containsKey(webView)) {
                ViewTracker tracker = ViewTracker.create(webView, decodeString(1 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", true, 9 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), 219 - View.combineMeasuredStates(0, 0)).intern());
                if (this.activeTracker == null) {
                    this.activeTracker = tracker;
                }

                // The map entry must exist before refreshTracking runs, because that method looks
                // the tracker up and calls isTracking on it.
                this.trackers.put(webView, tracker);
                TrackerListener listener = this.createListener();
                this.listeners.add(listener);
                tracker.addListener(listener);
                this.refreshTracking(webView);
                webView.addOnLayoutChangeListener(this);
                index = (counter + 105) % 128;
            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (v instanceof WebView) {
                WebView webView = (WebView) v;
                // Views this tracker does not know about, or non-WebView views, trigger no work.
                if (this.trackers.containsKey(webView)) {
                    int step = counter + 79;
                    index = step % 128;
                    this.refreshTracking(webView);
                    if (step % 2 != 0) {
                        ((WebViewMessageTracker) null).superHashCode();
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the refresh is logged and swallowed, so a failure does not escape
            // the layout callback.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorLogger.log(decodeString(10 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), "", true, 16 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.getCapsMode("", 0, 0) + 232).intern(), decodeString(16 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", true, 23 - (ViewConfiguration.getTouchSlop() >> 8), 231 - TextUtils.indexOf("", '0')).intern(), e, false);
            return;
        }
        int step = index + 101;
        counter = step % 128;
        if (step % 2 == 0) {
            ((WebViewMessageTracker) null).superHashCode();
        }
    }

    public final void trackAll(List<WebView> webViews) {
        if (webViews != null) {
            int step = counter + 81;
            index = step % 128;
            Iterator<WebView> iterator = webViews.iterator();
            if (step % 2 != 0) {
                ((WebViewMessageTracker) null).superHashCode();
            }

            // Each element goes through track, so null entries and views already tracked are
            // skipped individually.
            while (iterator.hasNext()) {
                counter = (index + 69) % 128;
                WebView webView = iterator.next();
                this.track(webView);
            }
        }
    }

    private TrackerListener createListener() {
        // A new handler is made per view; all of them call back into this same tracker.
        TrackerListener listener = new UrlMessageHandler(this);
        index = (counter + 35) % 128;
        return listener;
    }

    void refreshTracking(WebView view) {
        // Precondition: the view is in trackers when enabled is true, since the lookup result is
        // dereferenced.
        ViewTracker tracker = this.trackers.get(view);
        if (this.enabled) {
            counter = (index + 19) % 128;
            if (tracker.isTracking()) {
                // A tracking view that has been detached is stopped first, but the bridge is still
                // notified of it.
                if (!ViewUtils.isAttached(view)) {
                    tracker.stop();
                    index = (counter + 99) % 128;
                }
                this.notifyView(view);
                counter = (index + 47) % 128;
            }
        }
    }

    private void notifyView(WebView view) {
        index = (counter + 111) % 128;
        this.bridge.notifyView(view);
        index = (counter + 99) % 128;
    }

    private static void putAttached(JSONObject data, WebView view) {
        int step = counter + 17;
        index = step % 128;
        if (step % 2 != 0) {
            int zero = 76 / 0;
        }
        // A null view adds no flag, and the payload passes on unchanged.
        if (view == null) {
            return;
        }

        boolean attached = false;
        // A non-null window token marks the view as attached; otherwise false is written.
        if (view.getWindowToken() != null) {
            index = (counter + 7) % 128;
            attached = true;
        }
        try {
            data.put(Keys.ATTACHED, attached);
        } catch (JSONException e) {
            // A failed put leaves the payload without the flag and is not reported.
            return;
        }
        index = (counter + 89) % 128;
    }

    public final void sendMessage(JSONObject data, WebView view, T owner) {
        index = (counter + 105) % 128;
        // The caller's JSONObject is modified in place.
        putAttached(data, view);
        super.processMessage(data, view, owner);
        counter = (index + 43) % 128;
    }

    private void removeTag(JSONObject data, WebView view, T owner) {
        index = (counter + 9) % 128;
        data.remove(Keys.TAG);
        super.handleMessage(data, view, owner);
        index = (counter + 21) % 128;
    }

    abstract T getOwner(WebView view);

    static JSONObject parseJson(String str) {
        counter = (index + 91) % 128;

        JSONObject object;
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            // Color.rgb(0, 0, 0) is 0xFF000000, so the length argument is -16777216 + 16777221 =
            // 5. A null or empty decoded string yields an empty object.
            String decoded = URLDecoder.decode(str, decodeString(4 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)), "", true, Color.rgb(0, 0, 0) + 16777221, 203 - TextUtils.getTrimmedLength("")).intern());
            if (TextUtils.isEmpty(decoded)) {
                return new JSONObject();
            }
            object = new JSONObject(decoded);
        } catch (Exception e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String tag = decodeString(9 + View.MeasureSpec.getSize(0), "", true, 17 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)), 232 - View.getDefaultSize(0, 0)).intern();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag, decodeString(9 + (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), "", false, 18 - (ViewConfiguration.getPressedStateDuration() >> 16), KeyEvent.getDeadChar(0, 0) + 232).intern(), e);
            return new JSONObject();
        }
        counter = (index + 59) % 128;
        return object;
    }

    public final void setBaseUrl(String baseUrl) {
        int start = index;
        counter = (start + 83) % 128;
        this.baseUrl = baseUrl;
        counter = (start + 123) % 128;
    }

    @Override
    public final String getBaseUrl(Object tracker) {
        int start = index;
        counter = (start + 69) % 128;
        String url = this.baseUrl;
        counter = (start + 63) % 128;
        return url;
    }

    // Shifts each char, rotates the result left and optionally reverses it.
    private static String decodeString(int rotation, String encoded, boolean reverse, int length, int offset) {
        String decoded = null;
        char[] source;

        if (encoded == null) {
            source = null;
        } else {
            source = encoded.toCharArray();
        }
        // The lock and scratch fields are the same CharCipher statics used by UrlMessageHandler,
        // so both classes' decoders serialize on one lock.
        synchronized (CharCipher.lock) {
            char[] chars = new char[length];
            CharCipher.index = 0;

            while (CharCipher.index < length) {
                CharCipher.current = source[CharCipher.index];
                chars[CharCipher.index] = (char) (CharCipher.current + offset);
                // For example, 'A' (65) with offset 232 becomes 65 + 232 - 135 = 162.
                chars[CharCipher.index] = (char) (chars[CharCipher.index] - WebViewMessageTracker.charShift);
                CharCipher.index++;
            }
            if (rotation > 0) {
                CharCipher.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - CharCipher.rotation, CharCipher.rotation);
                // For length 5 and rotation 2, abcde becomes cdeab; a reversal afterwards gives
                // baedc.
                System.arraycopy(copy, CharCipher.rotation, chars, 0, length - CharCipher.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharCipher.index = 0;

                while (CharCipher.index < length) {
                    reversed[CharCipher.index] = chars[length - CharCipher.index - 1];
                    CharCipher.index++;
                }
                chars = reversed;
            }
            decoded = new String(chars);
        }

        return decoded;
    }

    private int superHashCode() {
        // Calls the inherited hashCode directly.
        return super.hashCode();
    }
}
