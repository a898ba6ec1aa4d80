/*
 * Exposes script-callable commands that wrap script payloads in listeners, install them on views
 * and media players, and inspect web views and proxies. Each bind method reads a payload and an
 * optional callback argument list. It returns a listener whose callback runs the payload with the
 * event's values placed before those arguments. Each set method then installs such a listener
 * through ListenerReflector, either as-is or inside a wrapper class. Other commands register tasks
 * with CommandRegistry, create and query proxies, and create, start and stop web view trackers.
 * Bind failures are logged under the call context's tag and return null.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Script bindings that wrap view, media player and web view listeners so that script payloads get called.
 */
public final class WebViewBindings extends CommandBase {

    /**
     * A PayloadTask is returned only when argument 0 resolves to a payload. The optional list at
     * index 1 is copied into a fresh list, so later additions to the script's list don't reach the
     * task. With no payload the result is null.
     */
    public Task create(CallContext ctx, List<Object> args, EvalContext context) {
        Payload payload = getArg(args, 0, Payload.class);
        List<Object> callbackArgs = new ArrayList<>();
        if (1 < args.size()) {
            callbackArgs.addAll(getArg(args, 1, List.class));
        }

        if (null != payload) {
            return new PayloadTask(callbackArgs, payload, context, ctx);
        }
        return null;
    }

    /**
     * Both registry commands take the task from argument 0 and return null, so scripts can call
     * them like void commands.
     */
    public static Object registerCommand(List<Object> args) {
        Task command = getArg(args, 0, Task.class);
        CommandRegistry.getInstance().register(command);
        return null;
    }

    public static Object unregisterCommand(List<Object> args) {
        Task command = getArg(args, 0, Task.class);
        CommandRegistry.getInstance().unregister(command);
        return null;
    }

    /**
     * The payload and callback args are read once, here. Each click then runs the payload with
     * [callback, wrapper, view] followed by the stored args. If reading the arguments fails, the
     * error is logged and null is returned instead of a callback.
     */
    public Object bindClick(final CallContext ctx, List<Object> args, final EvalContext context) {
        ClickListenerWrapper.ClickCallback clickCallback;
        try {
            final Payload payload = getArg(args, 0, Payload.class);
            final List<Object> callbackArgs = getListArg(args, 1);

            clickCallback = new ClickListenerWrapper.ClickCallback() {
                @Override
                public void onClick(ClickListenerWrapper wrapper, View view) {
                    payload.execute(context, ctx, concatArgs(callbackArgs, this, wrapper, view));
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getTag(), decodeChars((char) View.MeasureSpec.getSize(0), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1, View.MeasureSpec.getSize(0) + 34).intern(), e);
            return null;
        }
        return clickCallback;
    }

    public Object setClickListener(List<Object> args) {
        View view = getArg(args, 0, View.class);
        ClickListenerWrapper.ClickCallback clickCallback = getArg(args, 1, ClickListenerWrapper.ClickCallback.class);

        // A true third argument installs the script's callback as-is; otherwise it is first
        // wrapped in a ClickWrapper. Every set method below makes the same choice with its own
        // wrapper class.
        if (isArgTrue(args, 2)) {
            ListenerReflector.wrapClickListener(view, clickCallback);
        } else {
            ListenerReflector.wrapClickListener(view, new ClickWrapper(clickCallback));
        }
        return null;
    }

    /**
     * Returns whatever click listener ListenerReflector finds on the view in argument 0.
     */
    public static View.OnClickListener getClickListener(List<Object> args) {
        return ListenerReflector.getClickListener(getArg(args, 0, View.class));
    }

    public Object bindTouch(final CallContext ctx, List<Object> args, final EvalContext context) {
        TouchDispatcher.TouchListener touchListener;
        try {
            final Payload payload = getArg(args, 0, Payload.class);
            final List<Object> callbackArgs = getListArg(args, 1);

            touchListener = new TouchDispatcher.TouchListener() {
                @Override
                public boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event) {
                    // The payload's result is converted with asBoolean and becomes onTouch's
                    // return value.
                    return payload.execute(context, ctx, concatArgs(callbackArgs, this, dispatcher, view, event)).asBoolean();
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getTag(), decodeChars((char) (39702 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 35 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), (byte) KeyEvent.getModifierMetaStateMask() + 35).intern(), e);
            return null;
        }
        return touchListener;
    }

    public Object setTouchListener(List<Object> args) {
        View view = getArg(args, 0, View.class);
        TouchDispatcher.TouchListener touchCallback = getArg(args, 1, TouchDispatcher.TouchListener.class);

        if (isArgTrue(args, 2)) {
            ListenerReflector.wrapTouchListener(view, touchCallback);
        } else {
            ListenerReflector.wrapTouchListener(view, new TouchWrapper(touchCallback));
        }
        return null;
    }

    public static View.OnTouchListener getTouchListener(List<Object> args) {
        return ListenerReflector.getTouchListener(getArg(args, 0, View.class));
    }

    /**
     * The prepared, completion and seek-complete binders all pass [listener, source, player]
     * before the stored args and ignore the payload's result.
     */
    public Object bindPrepared(final CallContext ctx, List<Object> args, final EvalContext context) {
        PreparedListenerSource.PreparedListener preparedListener;
        try {
            final Payload payload = getArg(args, 0, Payload.class);
            final List<Object> callbackArgs = getListArg(args, 1);

            preparedListener = new PreparedListenerSource.PreparedListener() {
                @Override
                public void onPrepared(PreparedListenerSource source, MediaPlayer mediaPlayer) {
                    payload.execute(context, ctx, concatArgs(callbackArgs, this, source, mediaPlayer));
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getTag(), decryptText("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern(), e);
            return null;
        }
        return preparedListener;
    }

    public Object bindInfo(final CallContext ctx, List<Object> args, final EvalContext context) {
        InfoListenerSource.InfoListener infoListener;
        try {
            final Payload payload = getArg(args, 0, Payload.class);
            final List<Object> callbackArgs = getListArg(args, 1);

            infoListener = new InfoListenerSource.InfoListener() {
                @Override
                public boolean onInfo(InfoListenerSource source, MediaPlayer mediaPlayer, int what, int extra) {
                    // As with touch, the payload result becomes onInfo's boolean return. The what
                    // and extra codes are boxed into the list after the player.
                    return payload.execute(context, ctx, concatArgs(callbackArgs, this, source, mediaPlayer, what, extra)).asBoolean();
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getTag(), decodeChars((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), android.os.Process.getGidForName("") + 69, 39 - TextUtils.lastIndexOf("", '0', 0)).intern(), e);
            return null;
        }
        return infoListener;
    }

    public Object bindCompletion(final CallContext ctx, List<Object> args, final EvalContext context) {
        CompletionListenerSource.CompletionListener completionListener;
        try {
            final Payload payload = getArg(args, 0, Payload.class);
            final List<Object> callbackArgs = getListArg(args, 1);

            completionListener = new CompletionListenerSource.CompletionListener() {
                @Override
                public void onCompletion(CompletionListenerSource source, MediaPlayer mediaPlayer) {
                    payload.execute(context, ctx, concatArgs(callbackArgs, this, source, mediaPlayer));
                }
            };
        } catch (Exception e) {
            String tag = ctx.getTag();
            float maxVolume = AudioTrack.getMaxVolume();
            Logger.error(tag, decodeChars((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 107, Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 47).intern(), e);
            return null;
        }
        return completionListener;
    }

    public Object bindSeekComplete(final CallContext ctx, List<Object> args, final EvalContext context) {
        SeekCompleteListenerSource.SeekCompleteListener seekCompleteListener;
        try {
            final Payload payload = getArg(args, 0, Payload.class);
            final List<Object> callbackArgs = getListArg(args, 1);

            seekCompleteListener = new SeekCompleteListenerSource.SeekCompleteListener() {
                @Override
                public void onSeekComplete(SeekCompleteListenerSource source, MediaPlayer mediaPlayer) {
                    payload.execute(context, ctx, concatArgs(callbackArgs, this, source, mediaPlayer));
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getTag(), decryptText("", Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1).intern(), e);
            return null;
        }
        return seekCompleteListener;
    }

    /**
     * Unlike the click and media binders, this one also reads an immediate flag from index 2. An
     * omitted flag counts as false, so the listener posts the payload rather than running it
     * inline.
     */
    public Object bindLayoutChange(CallContext ctx, List<Object> args, EvalContext context) {
        LayoutChangeListener layoutChangeListener;
        try {
            final Payload payload = getArg(args, 0, Payload.class);
            final List<Object> callbackArgs = getListArg(args, 1);
            final boolean immediate = isArgTrue(args, 2);

            layoutChangeListener = new LayoutChangeListener(this, callbackArgs, immediate, payload, context, ctx);
        } catch (Exception e) {
            Logger.error(ctx.getTag(), decodeChars((char) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) - 1), Long.compare(SystemClock.uptimeMillis(), 0L) + 153, Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 36).intern(), e);
            return null;
        }
        return layoutChangeListener;
    }

    /**
     * Attach binding shifts the arguments by one: index 0 is the attach payload, 1 the detach
     * payload, 2 the callback args and 3 the immediate flag.
     */
    public Object bindAttach(CallContext ctx, List<Object> args, EvalContext context) {
        AttachListener attachListener;
        try {
            final Payload attachPayload = getArg(args, 0, Payload.class);
            final Payload detachPayload = getArg(args, 1, Payload.class);
            final List<Object> callbackArgs = getListArg(args, 2);
            final boolean immediate = isArgTrue(args, 3);

            attachListener = new AttachListener(this, attachPayload, detachPayload, callbackArgs, immediate, context, ctx);
        } catch (Exception e) {
            Logger.error(ctx.getTag(), decryptText("", View.resolveSize(0, 0)).intern(), e);
            return null;
        }
        return attachListener;
    }

    public Object setSeekCompleteListener(List<Object> args) {
        // For each media player set method, argument 0 is the player, argument 1 is a listener
        // from the matching bind method and argument 2 is the optional as-is flag.
        MediaPlayer mediaPlayer = WebViewBindings.getArg(args, 0, MediaPlayer.class);
        SeekCompleteListenerSource.SeekCompleteListener callbackB = WebViewBindings.getArg(args, 1, SeekCompleteListenerSource.SeekCompleteListener.class);

        if (WebViewBindings.isArgTrue(args, 2)) {
            ListenerReflector.wrapSeekCompleteListener(mediaPlayer, callbackB);
        } else {
            ListenerReflector.wrapSeekCompleteListener(mediaPlayer, new SeekCompleteWrapper(callbackB));
        }
        return null;
    }

    public Object setPreparedListener(List<Object> args) {
        MediaPlayer mediaPlayer = WebViewBindings.getArg(args, 0, MediaPlayer.class);
        PreparedListenerSource.PreparedListener callbackB = WebViewBindings.getArg(args, 1, PreparedListenerSource.PreparedListener.class);

        if (WebViewBindings.isArgTrue(args, 2)) {
            ListenerReflector.wrapPreparedListener(mediaPlayer, callbackB);
        } else {
            ListenerReflector.wrapPreparedListener(mediaPlayer, new PreparedWrapper(callbackB));
        }
        return null;
    }

    public Object setInfoListener(List<Object> args) {
        MediaPlayer mediaPlayer = WebViewBindings.getArg(args, 0, MediaPlayer.class);
        InfoListenerSource.InfoListener callbackB = WebViewBindings.getArg(args, 1, InfoListenerSource.InfoListener.class);

        if (WebViewBindings.isArgTrue(args, 2)) {
            ListenerReflector.wrapInfoListener(mediaPlayer, callbackB);
        } else {
            ListenerReflector.wrapInfoListener(mediaPlayer, new InfoWrapper(callbackB));
        }
        return null;
    }

    public Object setCompletionListener(List<Object> args) {
        MediaPlayer mediaPlayer = WebViewBindings.getArg(args, 0, MediaPlayer.class);
        CompletionListenerSource.CompletionListener callbackB = WebViewBindings.getArg(args, 1, CompletionListenerSource.CompletionListener.class);

        if (WebViewBindings.isArgTrue(args, 2)) {
            ListenerReflector.wrapCompletionListener(mediaPlayer, callbackB);
        } else {
            ListenerReflector.wrapCompletionListener(mediaPlayer, new CompletionWrapper(callbackB));
        }
        return null;
    }

    /**
     * Get value.
     *
     * @param args Arguments - for value holder.
     * @return Object;
     */
    public static Object getValue(List<Object> args) {
        // When no ValueHolder is found at index 0, the command returns null instead of failing.
        ValueHolder valueHolder = WebViewBindings.getArg(args, 0, ValueHolder.class);
        if (null != valueHolder) {
            return valueHolder.getValue();
        }

        return null;
    }

    /**
     * Uses the same argument layout as bindLayoutChange: payload, callback args, then an optional
     * immediate flag.
     */
    public Object bindState(CallContext ctx, List<Object> args, EvalContext context) {
        StateListener stateListener;
        try {
            final Payload payload = getArg(args, 0, Payload.class);
            final List<Object> callbackArgs = getListArg(args, 1);
            final boolean immediate = isArgTrue(args, 2);

            stateListener = new StateListener(
                    this,
                    immediate,
                    payload,
                    context,
                    ctx,
                    callbackArgs);
        } catch (Exception e) {
            Logger.error(ctx.getTag(), decodeChars((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.lastIndexOf("", '0', 0) + 192, (ViewConfiguration.getFadingEdgeLength() >> 16) + 32).intern(), e);
            return null;
        }
        return stateListener;
    }

    /**
     * Argument 2 is optional and defaults to false; when true, the handler delivers each call's
     * arguments as one nested list. Argument 3, if present, sets the event name prefix, which
     * otherwise is the class's simple name. For example, calls on a proxied class named Listener
     * with no name given produce events whose names start with Listener and end with the method
     * name.
     */
    public Object createProxy(CallContext ctx, List<Object> args) {
        Class valueClass = getArg(args, 0, Class.class);
        Object valueHolder = getArg(args, 1, Object.class);
        boolean clear = false;
        if (2 < args.size()) {
            clear = getArg(args, 2, Boolean.class);
        }

        String valueName = 3 < args.size() ? getArg(args, 3, String.class) : valueClass.getSimpleName();

        return ProxyFactory.createProxy(valueClass, valueHolder, new ProxyMethodHandler(this, valueName, clear, ctx));
    }

    public static boolean isProxy(List<Object> args) {
        // Lets scripts ask ProxyFactory whether argument 0 is one of its proxies.
        return ProxyFactory.isProxy(getArg(args, 0, Object.class));
    }

    /**
     * Wraps the web view of the first argument.
     *
     * @param args Arguments - for webView.
     * @return Wrapper of the web view.
     */
    public static ViewTracker getTracker(List<Object> args) {
        WebView webView = WebViewBindings.getArg(args, 0, WebView.class);
        // The tracker name comes from the string decoder and is not passed in by the script.
        String name = decryptText("", ImageFormat.getBitsPerPixel(0) + 1);

        return ViewTracker.create(webView, name.intern());
    }

    /**
     * Start the wrapper of the first argument.
     *
     * @param args Arguments - for wrapper.
     * @return void;
     */
    public static Object startTracker(List<Object> args) {
        // Start and stop act on the tracker returned by getTracker, so a script must keep that
        // object to stop what it started.
        ViewTracker tracker = WebViewBindings.getArg(args, 0, ViewTracker.class);
        tracker.start();
        return null;
    }

    /**
     * Stop the wrapper of the first argument.
     *
     * @param args Arguments - for wrapper.
     * @return void;
     */
    public static Object stopTracker(List<Object> args) {
        ViewTracker tracker = WebViewBindings.getArg(args, 0, ViewTracker.class);
        tracker.stop();
        return null;
    }

    /**
     * @param args Arguments - for webView.
     * @return WebView client.
     */
    public static WebViewClient getWebViewClient(List<Object> args) {
        // Both client getters delegate to ViewUtils with the web view from argument 0, letting
        // scripts read the clients currently attached to it.
        WebView webView = WebViewBindings.getArg(args, 0, WebView.class);
        return ViewUtils.getWebViewClient(webView);
    }

    /**
     * @param args Arguments - for webView.
     * @return WebChrome client.
     */
    public static WebChromeClient getWebChromeClient(List<Object> args) {
        WebView webView = WebViewBindings.getArg(args, 0, WebView.class);
        return ViewUtils.getWebChromeClient(webView);
    }

    /**
     * Builds a list of the given values followed by the callback arguments.
     */
    static List<Object> concatArgs(List<Object> callbackArgs, Object... args) {
        // The varargs values come first and the callback arguments after them. A null callback
        // list leaves just the varargs values. For example, concatArgs([a], l, v) gives [l, v, a].
        // A new ArrayList is used so that addAll works, which the fixed-size list from
        // Arrays.asList would not allow.
        List<Object> concated = new ArrayList<>(Arrays.asList(args));
        if (null != callbackArgs) {
            concated.addAll(callbackArgs);
        }
        return concated;
    }

    /**
     * An index past the end counts as false, so scripts may omit trailing flags.
     */
    static private boolean isArgTrue(List<Object> args, int index) {
        boolean traverse = false;
        if (args.size() > index) {
            traverse = getArg(args, index, Boolean.class);
        }
        return traverse;
    }

    private static String decodeChars(char x, int i, int j) {
        // The lock guards the static CharDecoderState index, which the loop writes on every step.
        synchronized (CharDecoderState.lock) {
            char[] cArr = new char[j];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < j) {
                // Each output character mixes the charData entry at index plus i with the index
                // times charKey and with x. So i picks where in charData the text starts and j
                // sets its length.
                cArr[CharDecoderState.index] = ((char) ((((long) (charData[CharDecoderState.index + i] ^ (CharDecoderState.index * charKey))) ^ ((long) x))));
                CharDecoderState.index++;
            }
            return new String(cArr);
        }
    }

    private static long charKey = 8163304008932804661L;

    private static char[] charData = {};

    private static String decryptText(String str, int sft) {
        char[] data = str != null ? str.toCharArray() : null;
        // Uses the same scheme and the same Permuter lock as the decoder in AttachListener, but
        // with its own key.
        synchronized (Permuter.lock) {
            char[] res = Permuter.permute(textKey, data, sft);
            Permuter.flowIndex = 4;

            while (Permuter.flowIndex < res.length) {
                Permuter.flowCounter = Permuter.flowIndex - 4;
                res[Permuter.flowIndex] = (char) (res[Permuter.flowIndex] ^ res[Permuter.flowIndex % 4] ^ (Permuter.flowCounter * textKey));

                Permuter.flowIndex++;
            }
            return new String(res, 4, res.length - 4);
        }
    }

    private static long textKey = -3112093523340093020L;
}
