/*
 * Relays a view's window attach and detach callbacks to script payloads. Attaching runs the attach
 * payload and detaching runs the detach payload, and both go through one shared dispatch step. The
 * immediate flag is fixed when the listener is built. It decides whether each payload runs inside
 * the view callback or is posted to the task runner as a DispatchTask. A failure is logged under
 * the call context's tag with the payload's name and is not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

final class AttachListener implements View.OnAttachStateChangeListener {
    private WebViewBindings bindings;
    private Payload attachPayload;
    private Payload detachPayload;
    private List args;
    private boolean immediate;
    final EvalContext evalContext;
    final CallContext callContext;

    AttachListener(WebViewBindings bindings, Payload attachPayload, Payload detachPayload, List args, boolean immediate, EvalContext evalContext, CallContext callContext) {
        this.bindings = bindings;
        this.attachPayload = attachPayload;
        this.detachPayload = detachPayload;
        this.args = args;
        this.immediate = immediate;
        this.evalContext = evalContext;
        this.callContext = callContext;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        dispatch(attachPayload, view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        dispatch(detachPayload, view);
    }

    /**
     * The payload parameter alone selects attach or detach behaviour, and the rest comes from the
     * fields. For example, with stored args [a, b] the payload receives [this, view, a, b].
     */
    private void dispatch(final Payload payload, final View view) {
        try {
            final List concated =
                    WebViewBindings.concatArgs(args, this, view);
            // A set flag runs the payload right away, otherwise it is posted.
            if (immediate) {
                payload.execute(evalContext, callContext, concated);
                return;
            }
            // The task gets the list built above, so the view it later sees is the one from this
            // callback.
            TaskRunner.post(new com.ironsource.adqualitysdk.sdk.util.DispatchTask(this, payload, concated));

        } catch (Throwable e) {
            Logger.error(callContext.getTag(), decryptString("", TextUtils.indexOf("", "", 0, 0)).intern() + payload.getName(), e);
        }
    }

    private static String decryptString(String s, int i) {
        char[] data = s != null ? s.toCharArray() : null;
        // The Permuter fields are static and WebViewBindings.decryptText uses them too, so the
        // lock keeps concurrent decodes from sharing flowIndex and flowCounter.
        synchronized (com.ironsource.adqualitysdk.sdk.util.Permuter.lock) {
            char[] res = com.ironsource.adqualitysdk.sdk.util.Permuter.permute(cipherKey, data, i);
            com.ironsource.adqualitysdk.sdk.util.Permuter.flowIndex = 4;

            while (com.ironsource.adqualitysdk.sdk.util.Permuter.flowIndex < res.length) {
                com.ironsource.adqualitysdk.sdk.util.Permuter.flowCounter = com.ironsource.adqualitysdk.sdk.util.Permuter.flowIndex - 4;
                res[com.ironsource.adqualitysdk.sdk.util.Permuter.flowIndex] =  (char) (res[com.ironsource.adqualitysdk.sdk.util.Permuter.flowIndex] ^ res[com.ironsource.adqualitysdk.sdk.util.Permuter.flowIndex % 4] ^ (com.ironsource.adqualitysdk.sdk.util.Permuter.flowCounter * cipherKey));

                com.ironsource.adqualitysdk.sdk.util.Permuter.flowIndex++;
            }
            // The first four characters act as a rolling key (index % 4) in the loop above and are
            // left out of the returned string.
            return new String(res, 4, res.length - 4);
        }
    }

    private static long cipherKey = 4614578234725826372L;
}
