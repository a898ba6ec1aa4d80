/*
 * Keeps a weak reference to a WebView and installs wrapper clients that combine the WebView's
 * current WebViewClient or WebChromeClient with one supplied by the caller. hookWebViewClient
 * reads the existing client through ViewUtils, wraps it, stores the wrapper weakly as the
 * listener, installs it and records success in clientSet. hookWebChromeClient wraps the chrome
 * client only when one exists and is not already wrapped, and keeps no reference to the wrapper.
 * Failures in either hook are logged and not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewHook {

    // Opaque-predicate state used by the control-flow obfuscation
    private static int opaqueSeed = 1;
    private static int opaqueState;

    // Key parts for the string decryption routine
    private static char key2 = '\ub201';
    private static char key3 = '\u1625';
    private static char key0 = '\uec62';
    private static char key1 = '\u5f2c';

    /**
     * The reference is weak so this hook does not keep the WebView alive, and every hook method
     * therefore checks getWebView for null first.
     */
    private final WeakReference<WebView> webViewRef;
    /**
     * Stays null until hookWebViewClient reaches setListener, so getListener returns null before
     * that.
     */
    private WeakReference<ConnectorProxy.EventCallback> listenerRef;
    /**
     * True only after setWebViewClient returned without an exception; reset to false when the
     * WebView is gone or installing fails.
     */
    private boolean clientSet;

    public WebViewHook(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    /**
     * Returns null once the WebView has been garbage collected.
     */
    public final WebView getWebView() {
        int i = opaqueSeed + 93;
        opaqueState = i % 128;
        int i2 = i % 2;
        WebView webView = webViewRef.get();
        int i3 = opaqueSeed + 37;
        opaqueState = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return webView;
        }
        int length = ((Object[]) null).length;
        return webView;
    }

    /**
     * Returns the WebViewClient wrapper installed by the last hookWebViewClient, or null if none
     * was installed or it has been collected.
     */
    public final ConnectorProxy.EventCallback getListener() {
        int i = opaqueState;
        int i2 = i + 63;
        opaqueSeed = i2 % 128;
        int i3 = i2 % 2;
        WeakReference<ConnectorProxy.EventCallback> weakReference = listenerRef;
        if (weakReference == null) {
            return null;
        }
        i += 49;
        opaqueSeed = i % 128;
        ConnectorProxy.EventCallback listener;
        if (i % 2 == 0) {
            listener = weakReference.get();
            ((WebViewHook) null).superHashCode();
        } else {
            listener = weakReference.get();
        }
        return listener;
    }

    /**
     * Replaces any earlier reference, so after repeated hooking only the latest wrapper is
     * reachable.
     */
    private void setListener(ConnectorProxy.EventCallback eventCallback) {
        listenerRef = new WeakReference<>(eventCallback);
        int i = opaqueSeed + 119;
        opaqueState = i % 128;
        int i2 = i % 2;
    }

    /**
     * Unlike setListener, the reference is not stored, so getListener never returns the chrome
     * wrapper.
     */
    private static void wrapListener(ConnectorProxy.EventCallback eventCallback) {
        new WeakReference<>(eventCallback);
        int i = opaqueState + 115;
        opaqueSeed = i % 128;
        int i2 = i % 2;
    }

    /**
     * Each call wraps whatever client is currently set, so calling twice wraps the earlier wrapper
     * again.
     */
    public final void hookWebViewClient(WebViewClient webViewClient) {
        int i = opaqueState + 103;
        opaqueSeed = i % 128;
        int i2 = i % 2;
        WebView webView = getWebView();
        if (!(webView == null)) {
            try {
                WebViewClient existingWebViewClient = ViewUtils.getWebViewClient(webView);
                WrappedWebViewClient wrappedWebViewClient = new WrappedWebViewClient(existingWebViewClient, webViewClient);
                // The listener is stored before setWebViewClient runs, so if that call throws,
                // getListener still returns the wrapper while clientSet ends up false.
                setListener(wrappedWebViewClient);
                webView.setWebViewClient(wrappedWebViewClient);
                clientSet = true;
                return;
            } catch (Exception e) {
                // The exception is logged instead of propagated; the caller learns of the failure
                // only through isClientSet.
                ErrorLogger.log(decrypt("", Color.alpha(0) + 16).intern(),
                        decrypt("", 27 - TextUtils.indexOf("", "", 0)).intern(), e, false);
            }
        }
        clientSet = false;
        int i4 = opaqueSeed + 75;
        opaqueState = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Leaves clientSet and the listener unchanged; if the WebView has no chrome client, nothing is
     * installed.
     */
    public final void hookWebChromeClient(WebChromeClient webChromeClient) {
        WebView webView = getWebView();
        if (webView != null) {
            int i = opaqueState + 101;
            opaqueSeed = i % 128;
            int i2 = i % 2;
            try {
                WebChromeClient existingWebChromeClient = ViewUtils.getWebChromeClient(webView);
                if (!(existingWebChromeClient == null)) {
                    int i3 = opaqueSeed + 107;
                    opaqueState = i3 % 128;
                    int i4 = i3 % 2;
                    // This check stops a second call from nesting a wrapper inside a wrapper.
                    if (!(existingWebChromeClient instanceof WrappedWebChromeClient)) {
                        WrappedWebChromeClient wrappedWebChromeClient = new WrappedWebChromeClient(existingWebChromeClient, webChromeClient);
                        wrapListener(wrappedWebChromeClient);
                        webView.setWebChromeClient(wrappedWebChromeClient);
                    }
                }
            } catch (Exception e) {
                String tag = decrypt("", ExpandableListView.getPackedPositionChild(0L) + 17).intern();
                float complexToFloat = TypedValue.complexToFloat(0);
                ErrorLogger.log(tag,
                        decrypt("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 29).intern(), e, false);
            }
        }
    }

    /**
     * Reports the result of the most recent hookWebViewClient call, and false before any call.
     */
    public final boolean isClientSet() {
        int i = opaqueState;
        int i2 = i + 115;
        opaqueSeed = i2 % 128;
        boolean z;
        if (i2 % 2 == 0) {
            z = clientSet;
            int i3 = 47 / 0;
        } else {
            z = clientSet;
        }
        i += 79;
        opaqueSeed = i % 128;
        int i4 = i % 2;
        return z;
    }

    /**
     * Reads chars in pairs, so the input length must be even. Each pair goes through 16 rounds
     * that mix in key0 to key3 and a round constant. That constant starts at 58224 and drops by
     * 40503 each round.
     */
    private static String decrypt(String str, int length) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        // ByteCipher.position is shared static state, so the whole pass runs under ByteCipher.lock
        // to keep concurrent calls from corrupting each other's index.
        synchronized (ByteCipher.lock) {
            char[] cArr2 = new char[cArr.length];
            ByteCipher.position = 0;
            char[] cArr3 = new char[2];
            while (ByteCipher.position < cArr.length) {
                cArr3[0] = cArr[ByteCipher.position];
                cArr3[1] = cArr[ByteCipher.position + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr3[1] = (char) (cArr3[1] - (((cArr3[0] + i2) ^ ((cArr3[0] << 4) + key2)) ^ ((cArr3[0] >>> 5) + key3)));
                    cArr3[0] = (char) (cArr3[0] - (((cArr3[1] + i2) ^ ((cArr3[1] << 4) + key0)) ^ ((cArr3[1] >>> 5) + key1)));
                    i2 -= 40503;
                }
                cArr2[ByteCipher.position] = cArr3[0];
                cArr2[ByteCipher.position + 1] = cArr3[1];
                ByteCipher.position += 2;
            }
            // Only the first length chars are kept; a length larger than the input makes the
            // String constructor throw.
            result = new String(cArr2, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
