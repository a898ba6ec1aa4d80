/*
 * Forwards a view's layout changes to one script payload. The payload receives the listener, the
 * view and the eight new and old edge coordinates, followed by the stored callback arguments. When
 * the immediate flag is unset, the call is wrapped in a LayoutChangeTask and posted to the task
 * runner. Otherwise the payload runs inside the layout callback itself. Any failure is logged with
 * the payload's name instead of being thrown.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private WebViewBindings bindings;
    private List args;
    private boolean immediate;
    final Payload payload;
    final EvalContext evalContext;
    final CallContext callContext;

    LayoutChangeListener(WebViewBindings bindings, List args, boolean immediate, Payload payload, EvalContext evalContext, CallContext callContext) {
        this.bindings = bindings;
        this.args = args;
        this.immediate = immediate;
        this.payload = payload;
        this.evalContext = evalContext;
        this.callContext = callContext;
    }

    @Override
    public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        try {
            // For example, take a view moving from (0,0,100,50) to (10,0,110,50) with stored args
            // [a]. The payload receives [this, v, 10, 0, 110, 50, 0, 0, 100, 50, a]: new edges
            // first, then old.
            final List concated =
                    WebViewBindings.concatArgs(args, this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            // A set flag runs the payload right away, otherwise it is posted.
            if (!immediate) {
                TaskRunner.post(new com.ironsource.adqualitysdk.sdk.util.LayoutChangeTask(this, concated));
                return;
            }
            payload.execute(evalContext, callContext, concated);

        } catch (Throwable e) {
            Logger.error(callContext.getTag(), decryptString("", android.os.Process.getGidForName("") + 19422).intern() + payload.getName(), e);
        }
    }

    private static String decryptString(String s, int i) {
        char[] data = s != null ? s.toCharArray() : null;
        // The loop writes the static XorDecodeState shift and index on every step, so the lock
        // keeps concurrent callers from overwriting each other's position.
        synchronized (com.ironsource.adqualitysdk.sdk.util.XorDecodeState.lock) {
            com.ironsource.adqualitysdk.sdk.util.XorDecodeState.shift = i;
            char[] cArr = new char[data.length];
            com.ironsource.adqualitysdk.sdk.util.XorDecodeState.index = 0;
            while (com.ironsource.adqualitysdk.sdk.util.XorDecodeState.index < data.length) {
                cArr[com.ironsource.adqualitysdk.sdk.util.XorDecodeState.index] =  (char) (data[com.ironsource.adqualitysdk.sdk.util.XorDecodeState.index] ^ (com.ironsource.adqualitysdk.sdk.util.XorDecodeState.index * com.ironsource.adqualitysdk.sdk.util.XorDecodeState.shift) ^ key);
                com.ironsource.adqualitysdk.sdk.util.XorDecodeState.index++;
            }
            return new String(cArr);
        }
    }

    private static long key = -6191082541804156940L;
}
