/*
 * Returns the WebViewClient or WebChromeClient currently set on a WebView. On API 26 and up, when
 * the remote settings enable it and a one-time check shows the platform getter returns the very
 * client that was set, the platform getter is used. Otherwise the client is found by reflection. A
 * one-time probe installs known wrapped clients on a throwaway WebView and records in shared
 * static MarkerState objects whether each client sits in a field of the view or in a field of an
 * object that the view holds. Field names and modifier filters come from RemoteConfig, and a
 * failed lookup throws a RuntimeException.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

public final class ViewUtils {

    /**
     * initProbes must run before the search, because findHolder reads clientState, which only the
     * probe fills in.
     */
    private static ClientHolder<WebViewClient> findClientHolder(final WebView view) {
        initProbes(view.getContext());
        return findHolder(view, webViewClientMatcher(), clientState);
    }

    private static ClientHolder<WebChromeClient> findChromeHolder(final WebView view) {
        initProbes(view.getContext());
        return findHolder(view, webChromeClientMatcher(), chromeState);
    }

    /**
     * These start unmarked and are replaced by initProbes, so until a probe succeeds, findHolder
     * returns null for both client kinds.
     */
    private static MarkerState clientState = new MarkerState();
    private static MarkerState chromeState = new MarkerState();

    // Looks the client up by reflection, following the path that the probe found to work
    private static <T> ClientHolder<T> findHolder(final WebView view, final ClientMatcher matcher, final MarkerState state) {
        try {
            // An unmarked state means the probe never reached the known client, so no search is
            // tried.
            if (!state.isMarked()) {
                return null;
            }
            ClientHolder<T> clientHolder = searchView(view, matcher, getSettings().getClientList(), getSettings().getClientFlags());
            // A state marked only primary returns the first result as is. A secondary mark means
            // the view field usually holds an intermediate object; but if that value is null or
            // its exact class equals the field's declared type, the view field already holds the
            // client.
            if (state.isSecondaryMarked() && null != clientHolder) {
                final Object obj = clientHolder.get();
                if (null == obj || obj.getClass().equals(clientHolder.getField().getType())) {
                    return clientHolder;
                }
                clientHolder = searchObject(obj, matcher, getSettings().getChromeList(), getSettings().getChromeFlags());
            }
            return clientHolder;
        } catch (final Throwable e) {
            ErrorLogger.log(decryptString("", new int[]{}, true).intern(), decryptString(null, new int[]{}, true).intern(), e, false);
            return null;
        }
    }

    private static <T> ClientHolder<T> searchView(final WebView obj, final ClientMatcher matcher, final List<String> fieldNameList, final int fieldModifier) {
        return searchHolder(obj, matcher, fieldNameList, fieldModifier);
    }

    private static <T> ClientHolder<T> searchObject(final Object obj, final ClientMatcher matcher, final List<String> fieldNameList, final int fieldModifier) {
        return searchHolder(obj, matcher, fieldNameList, fieldModifier);
    }

    /**
     * The provider lists the fields of the instance's own runtime class filtered by the configured
     * names, after FieldSearch has loaded; the scanner then applies the matcher and the modifier
     * filter.
     */
    private static <T> ClientHolder<T> searchHolder(final Object instance, final ClientMatcher matcher, final List<String> fieldNameList, final int fieldModifier) {
        return FieldSearch.getInstance().getScanner().scan(instance, matcher, new FieldProvider() {
            @Override
            public final Field[] getFields(final Object obj) {
                FieldSearch.getInstance().ensureLoaded();
                return FieldScanner.getFields(obj.getClass(), true, -1, fieldNameList);
            }
        }, fieldNameList, fieldModifier);
    }

    /**
     * The check uses equals on the declared field type, so it accepts only a field declared
     * exactly as WebViewClient and rejects a field declared as a subclass.
     */
    private static ClientMatcher webViewClientMatcher() {
        return new ClientMatcher() {
            @Override
            public final boolean matches(final ClientHolder holder) {
                return WebViewClient.class.equals(holder.getField().getType());
            }
        };
    }

    private static ClientMatcher webChromeClientMatcher() {
        return new ClientMatcher() {
            @Override
            public final boolean matches(final ClientHolder holder) {
                return WebChromeClient.class.equals(holder.getField().getType());
            }
        };
    }
    /**
     * Each flag is cleared before its probe body runs, so each probe runs at most once per
     * process, even when it throws.
     */
    private static boolean probeNeeded = true;
    private static boolean clientProbeNeeded = true;
    private static boolean chromeProbeNeeded = true;
    private static boolean clientSupported = false;
    private static boolean chromeSupported = false;

    private static void initProbes(final Context context) {
        if (probeNeeded) {
            probeNeeded = false;
            try {
                // The wrapped clients are fresh instances, so the probe can recognise them by
                // identity (==) in whatever field it finds them.
                final WebView webView = new WebView(context);
                final WrappedWebViewClient subject = new WrappedWebViewClient(null, new WebViewClient() {});
                webView.setWebViewClient(subject);
                final WrappedWebChromeClient subject2 = new WrappedWebChromeClient(null, new WebChromeClient() {});
                webView.setWebChromeClient(subject2);
                clientState = probeHolder(webView, subject, webViewClientMatcher());
                chromeState = probeHolder(webView, subject2, webChromeClientMatcher());
            } catch (final Throwable t) {
                ErrorLogger.log(decryptString("", new int[]{}, true).intern(), decryptString("", new int[]{}, true).intern(), t, false);
            }
        }
    }

    // Records whether the known client is reachable directly on the view or through a nested object
    private static <T> MarkerState probeHolder(final WebView obj, final T expected, final ClientMatcher matcher) {
        // For example, if the view field holds the wrapper itself, the result is primary; if it
        // holds some other object whose matching field holds the wrapper, the result is secondary.
        // Anything else leaves the state unmarked.
        final MarkerState markerState = new MarkerState();
        final ClientHolder<Object> searchView = searchView(obj, matcher, getSettings().getClientList(), getSettings().getClientFlags());
        if (null != searchView) {
            final Object value = searchView.get();
            if (value == expected) {
                markerState.markPrimary();
            } else {
                final ClientHolder<Object> searchObject = searchObject(value, matcher, getSettings().getChromeList(), getSettings().getChromeFlags());
                if (null != searchObject) {
                    if (searchObject.get() != expected) {
                        // A nested client that is not the expected wrapper means the path is
                        // unreliable, so the state is returned unmarked.
                        return markerState;
                    }
                    markerState.markSecondary();
                }
            }
        }
        return markerState;
    }

    /**
     * If the probe throws, clientSupported stays false and callers fall back to reflection.
     */
    private static boolean checkClientSupport(final Context context) {
        if (clientProbeNeeded) {
            clientProbeNeeded = false;
            try {
                final WebView view = new WebView(context);
                final WrappedWebViewClient subject = new WrappedWebViewClient(null, new WebViewClient() {});
                view.setWebViewClient(subject);
                clientSupported = subject == view.getWebViewClient();
            } catch (final Throwable t) {
                ErrorLogger.log(decryptString("", new int[]{}, true).intern(), decryptString("", new int[]{}, false).intern(), t, false);
            }
        }
        return clientSupported;
    }

    /**
     * Unlike the client check, this has no catch, so a failing WebView construction propagates to
     * the first caller; later calls return false because the flag is already cleared.
     */
    private static boolean checkChromeSupport(final Context context) {
        if (chromeProbeNeeded) {
            chromeProbeNeeded = false;
            final WebView view = new WebView(context);
            final WrappedWebChromeClient subject = new WrappedWebChromeClient(null, new WebChromeClient() {});
            view.setWebChromeClient(subject);
            ViewUtils.chromeSupported = subject == view.getWebChromeClient();
        }
        return ViewUtils.chromeSupported;
    }

    /**
     * The result is built from a slice of pool given by offset and length. The transforms are
     * applied in order: a byte-driven step when str is not null, a rotation, an optional reversal,
     * and subtraction of shift.
     */
    private static String decryptString(final String str, final int[] params, final boolean reverse) {
        try {
            final byte[] bytes = str != null ? str.getBytes("") : null;
            final String result;
            // DecodeState.position is a shared static index, so the whole transform holds
            // DecodeState.lock.
            synchronized (DecodeState.lock) {
                final int offset = params[0];
                final int length = params[1];
                final int shift = params[2];
                final int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(pool, offset, chars, 0, length);
                // Each output char is twice the pool char, plus one when the byte is 1, minus the
                // previous output char, starting from zero. For example, pool values 50 and 60
                // with bytes 1 and 0 give 101 and then 120 − 101 = 19.
                if (bytes != null) {
                    final char[] decoded = new char[length];
                    DecodeState.position = 0;
                    char previous = '\0';
                    while (DecodeState.position < length) {
                        if (bytes[DecodeState.position] == 1) {
                            decoded[DecodeState.position] = (char) ((chars[DecodeState.position] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.position] = (char) ((chars[DecodeState.position] << 1) - previous);
                        }
                        previous = decoded[DecodeState.position];
                        DecodeState.position++;
                    }
                    chars = decoded;
                }
                // This rotates left by rotation places: with length 5 and rotation 2, rest is 3,
                // the first two chars move to indexes 3 and 4, and the other three move to the
                // front.
                if (rotation > 0) {
                    final char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    final int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    final char[] reversed = new char[length];
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        reversed[DecodeState.position] = chars[length - DecodeState.position - 1];
                        DecodeState.position++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        chars[DecodeState.position] = (char) (chars[DecodeState.position] - params[2]);
                        DecodeState.position++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Settings are fetched from RemoteConfig on every call rather than cached, so a config change
     * is seen by the next lookup.
     */
    private static synchronized SettingsConfig getSettings() {
        return RemoteConfig.getInstance().getSettings();
    }

    public static WebViewClient getWebViewClient(final WebView webView) {
        // WebView.getWebViewClient exists only from API 26, so older devices always take the
        // reflective path.
        if (Build.VERSION.SDK_INT >= 26
                && getSettings().isWebViewClientEnabled()
                && checkClientSupport(webView.getContext())) {
            return webView.getWebViewClient();
        }
        final ClientHolder<WebViewClient> clientHolder = findClientHolder(webView);
        if (null == clientHolder) {
            throw new RuntimeException(decryptString("", new int[]{}, true).intern());
        }
        // The holder returns the field's value as it is at the time of the call.
        return clientHolder.get();
    }

    public static WebChromeClient getWebChromeClient(final WebView webView) {
        final WebChromeClient webChromeClient;
        if (Build.VERSION.SDK_INT >= 26
                && getSettings().isWebChromeClientEnabled()
                && checkChromeSupport(webView.getContext())) {
            webChromeClient = webView.getWebChromeClient();
        } else {
            // A null holder covers a probe that found nothing, an unmarked state, or a failed
            // reflective search.
            final ClientHolder<WebChromeClient> chromeHolder = findChromeHolder(webView);
            if (null == chromeHolder) {
                throw new RuntimeException(decryptString("", new int[]{}, false).intern());
            }
            webChromeClient = chromeHolder.get();
        }
        return webChromeClient;
    }

    /**
     * A WebView has a window token only while it is attached to a window.
     */
    public static boolean isAttached(final WebView webView) {
        return webView.getWindowToken() != null;
    }

    /**
     * This can throw the same RuntimeException as getWebViewClient when no client is found.
     */
    public static boolean hasWrappedClient(final WebView webView) {
        return getWebViewClient(webView) instanceof WrappedWebViewClient;
    }

    public static void loadWrappedUrl(final WebView webView, final String str) {
        if (null == webView) {
            return;
        }
        // A view with neither a handler nor a root view is skipped; if either one is present, the
        // load goes ahead.
        if (null == webView.getHandler()) {
            if (null == webView.getRootView()) {
                return;
            }
        }
        // The caller's string is placed between two fixed strings built from pool.
        webView.loadUrl(decryptString("", new int[]{}, true).intern() + str + decryptString("", new int[]{}, false).intern());
    }

    /**
     * Marks only ever change from false to true, and isMarked is true if either mark is set.
     */
    static final class MarkerState {
        private boolean primary = false;
        private boolean secondary = false;

        private boolean isPrimaryMarked() {
            return primary;
        }

        final void markPrimary() {
            primary = true;
        }

        final boolean isSecondaryMarked() {
            return secondary;
        }

        final void markSecondary() {
            secondary = true;
        }

        final boolean isMarked() {
            return isPrimaryMarked() || isSecondaryMarked();
        }
    }

    /**
     * This is the shared character source that decryptString slices by offset and length; the
     * static initializer sets it.
     */
    private static char[] pool;

    static {
        initPool();
    }

    static void initPool() {
        pool = new char[]{};
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased, so the original checked throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
