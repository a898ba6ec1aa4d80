/*
 * Turns each call on a dynamic proxy into a bridge event. The event name joins the configured
 * value name, a decoded string and the invoked method's name. The event arguments are the proxy,
 * cast to ValueHolder, followed by the call's own arguments, or by nothing when the call has none.
 * With the clear flag set, that whole list becomes the single element of a new list. Exceptions
 * are caught and logged with the method and value names.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ProxyMethodHandler implements ProxyFactory.ProxyHandler {

    private WebViewBindings bindings;
    private String valueName;
    private boolean clear;
    private CallContext ctx;

    ProxyMethodHandler(WebViewBindings bindings, String valueName, boolean clear, CallContext ctx) {
        this.bindings = bindings;
        this.valueName = valueName;
        this.clear = clear;
        this.ctx = ctx;
    }

    @Override
    public void invoke(Object proxy, Method method, Object[] args) {
        // A null method has no name to build the event from, so the call is ignored.
        if (null == method) {
            return;
        }
        try {
            final String name = valueName + decryptPairs("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern() + method.getName();
            // Every proxy handed to this handler must implement ValueHolder. If one does not, the
            // ClassCastException is caught by the handler below.
            final ValueHolder valueHolder = (ValueHolder) proxy;
            List concated = WebViewBindings.concatArgs(
                    null != args ? Arrays.asList(args) : new ArrayList<>(),
                    valueHolder);

            List callback = new ArrayList();

            // When set, all arguments are handed over as a single list.
            if (clear) {
                // For example, with call args [x, y] the bridge receives [[proxy, x, y]] instead
                // of [proxy, x, y].
                callback.add(concated);
                concated = callback;
            }
            ctx.getBridge().dispatchEvent(name, concated);

        } catch (Exception e) {
            Logger.error(ctx.getTag(), decryptPairs("", 15 - ExpandableListView.getPackedPositionType(0L)).intern() + method.getName() + decryptPairs("", 10 - TextUtils.lastIndexOf("", '0', 0, 0)).intern() + valueName + decryptPairs("", 9 - TextUtils.getTrimmedLength("")).intern(), e);
        }
    }

    private static String decryptPairs(String s, int i) {
        char[] data = s != null ? s.toCharArray() : null;
        // The static AndDecodeState index is reset and advanced under its lock. Each step takes
        // two characters and runs sixteen rounds on the pair.
        synchronized (com.ironsource.adqualitysdk.sdk.util.AndDecodeState.lock) {
            char[] data1 = new char[data.length];
            com.ironsource.adqualitysdk.sdk.util.AndDecodeState.index = 0;
            char[] v = new char[2];
            while (com.ironsource.adqualitysdk.sdk.util.AndDecodeState.index < data.length) {
                v[0] = data[com.ironsource.adqualitysdk.sdk.util.AndDecodeState.index];
                v[1] = data[com.ironsource.adqualitysdk.sdk.util.AndDecodeState.index + 1];
                int u = 58224;
                int i1 = 0;
                while (i1 < 16) {
                    v[1] = (char) ((v[1]) - ((((v[0]) + u) ^ (((v[0]) << 4) + charKeyB)) ^ (((v[0]) >>> 5) + charKeyA)));
                    v[0] = (char) ((v[0]) - ((((v[1]) + u) ^ (((v[1]) << 4) + charKeyD)) ^ (((v[1]) >>> 5) + charKeyC)));
                    u -= 40503;
                    i1++;
                }
                data1[com.ironsource.adqualitysdk.sdk.util.AndDecodeState.index] = v[0];
                data1[com.ironsource.adqualitysdk.sdk.util.AndDecodeState.index + 1] = v[1];
                com.ironsource.adqualitysdk.sdk.util.AndDecodeState.index += 2;
            }
            // Only the first i decoded characters are kept, so the caller's integer sets the
            // length of the result.
            return new String(data1, 0, i);
        }
    }

    private static char charKeyC = '\u93bc';
    private static char charKeyD = '\u7cf1';
    private static char charKeyB = '\ubaa2';
    private static char charKeyA = '\ub866';
}
