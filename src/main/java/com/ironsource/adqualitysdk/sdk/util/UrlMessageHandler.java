/*
 * Receives callbacks for tracked WebViews and forwards each one to the WebViewMessageTracker that
 * created it. onPageCommand splits a URL message at its first '?' into a command name and a
 * URL-encoded JSON payload. It compares the name against decoded constants and routes the payload
 * to refreshing, dispatching, tag-stripped handling, sending or command logging. Page events and
 * view detach both end in refreshTracking, and page events reach it through TaskRunner.run and
 * then TaskRunner.post. The static counter and index fields are shared by every instance and are
 * overwritten on most calls.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import org.json.JSONObject;

final class UrlMessageHandler implements TrackerListener {
    /**
     * Set once by createListener in the tracker; every route in this handler ends in one of its
     * methods.
     */
    final WebViewMessageTracker tracker;
    /**
     * Subtracted after the offset in decodeString, so each output char is source char + offset -
     * 100.
     */
    private static int charShift = 100;
    /**
     * Shared by all instances without synchronization; every update takes a value mod 128, so both
     * fields stay in 0..127.
     */
    static int counter = 1;
    static int index;
    // Key words of the block cipher used by decodeLiteral.
    private static char key2 = '\u52c8';
    private static char key3 = '\uf97f';
    /**
     * decodeLiteral mixes key2 and key3 into the first half-round and key0 and key1 into the
     * second.
     */
    private static char key0 = '\u1465';
    private static char key1 = '\ubdd3';

    /**
     * Only the tracker reference is kept and there is no per-view state, so the WebView always
     * comes from each callback's own argument.
     */
    UrlMessageHandler(WebViewMessageTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onPageCommand(final WebView webView, String tag, String urlMessage) {
        index = (counter + 7) % 128;
        // Precondition: urlMessage contains '?'. Only the first one splits, so "a?b?c" gives name
        // "a" and message "b?c".
        String name = urlMessage.substring(0, urlMessage.indexOf('?'));
        String message = urlMessage.substring(urlMessage.indexOf('?') + 1);
        // Each argument is a constant plus a platform call on zero inputs, so here the rotation is
        // 5, the length 6 and the offset 204. A match only refreshes tracking and leaves the
        // payload unparsed.
        if (name.equals(decodeString(TextUtils.indexOf("", "") + 5, "", true, 6 - Color.argb(0, 0, 0, 0), View.combineMeasuredStates(0, 0) + 204).intern())) {
            this.tracker.refreshTracking(webView);
            return;
        }
        int rotation = TextUtils.getOffsetBefore("", 0) + 5;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The test is negated: a match on this name skips the inner branches and falls through to
        // sendMessage at the end. Any other name tries the three branches below and then returns.
        if (!name.equals(decodeString(rotation, "", true, 7 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), 204 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1))).intern())) {
            if (name.equals(decodeLiteral("", 6 - Color.alpha(0)).intern())) {
                JSONObject data = WebViewMessageTracker.parseJson(message);
                // getSession returns null when no view has become active, and that null is passed
                // on to dispatch unchanged.
                this.tracker.dispatch(data, webView, this.tracker.getSession(), this.tracker.getOwner(webView));
                return;
            }
            if (name.equals(decodeLiteral("", 6 - KeyEvent.getDeadChar(0, 0)).intern())) {
                JSONObject data = WebViewMessageTracker.parseJson(message);
                // The tag is removed here, and the tracker's handleMessage removes it again in
                // removeTag. JSONObject.remove on a missing key just returns null, so the second
                // removal has no effect.
                data.remove(Keys.TAG);
                this.tracker.handleMessage(data, webView, this.tracker.getOwner(webView));
                return;
            }
            int commandRotation = Color.green(0) + 6;
            float minVolume = AudioTrack.getMinVolume();
            if (name.equals(decodeString(commandRotation, "", false, (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 6, ExpandableListView.getPackedPositionChild(0L) + 205).intern())) {
                counter = (index + 123) % 128;
                JSONObject data = WebViewMessageTracker.parseJson(message);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                String firstField = data.optString(decodeLiteral("", 3 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1))).intern());
                float pointLength = PointF.length(0.0F, 0.0F);
                String secondField = data.optString(decodeLiteral("", (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1)) + 5).intern());
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // optString returns an empty string for absent keys, so logCommand receives four
                // non-null strings even from an empty payload.
                ErrorLogger.logCommand(firstField, secondField,
                        data.optString(decodeString((keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1)) + 3, "", true, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6, View.MeasureSpec.getSize(0) + 204).intern()),
                        data.optString(decodeLiteral("", 5 - ExpandableListView.getPackedPositionType(0L)).intern()));
            }
            // Names that match none of the branches are dropped without any response.
            return;
        }
        index = (counter + 63) % 128;
        JSONObject data = WebViewMessageTracker.parseJson(message);
        // sendMessage adds the attached flag to the payload before it reaches the base
        // processMessage.
        this.tracker.sendMessage(data, webView, this.tracker.getOwner(webView));
    }

    @Override
    public final void onPageEvent(final WebView webView, final String tag, final boolean isAppInForeground) {
        // The refresh takes two hops: TaskRunner.run executes postEvent, which then hands the
        // refreshTracking call to TaskRunner.post.
        TaskRunner.run(new Runnable() {
                           public final void run() {
                               postEvent(webView, tag, isAppInForeground);
                           }
                       }
        );
        index = (counter + 121) % 128;
    }

    @Override
    public final void onViewDetach(WebView webView) {
        counter = (index + 39) % 128;
        // If the view is no longer attached, refreshTracking stops its tracker and still notifies
        // the bridge.
        this.tracker.refreshTracking(webView);
        index = (counter + 33) % 128;
    }

    private void postEvent(final WebView webView, String url, boolean isAppInForeground) {
        TaskRunner.post(new Runnable() {
                            public final void run() {
                                UrlMessageHandler.this.tracker.refreshTracking(webView);
                            }
                        }
        );
        int step = counter + 27;
        index = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onError(WebView webView, String dataToError) {
        try {
            // The message is nested as {DATA: {ERROR_MESSAGE: message, TYPE: ERROR_TYPE}}, and
            // this handler passes itself as the listener argument.
            JSONObject errorObj = new JSONObject();
            errorObj.put(Keys.ERROR_MESSAGE, dataToError);
            errorObj.put(Keys.TYPE, Keys.ERROR_TYPE);
            JSONObject data = new JSONObject();
            data.put(Keys.DATA, errorObj);
            this.tracker.dispatchListener(data, webView, this, this.tracker.getOwner(webView));
        } catch (Exception e) {
            // A failure while building or dispatching the error is logged with ErrorLogger.log
            // rather than rethrown to the WebView callback.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String tag = decodeString(16 + Gravity.getAbsoluteGravity(0, 0), "", false, 16 + Drawable.resolveOpacity(0, 0), (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 196).intern();
            String body = decodeString(6 - Color.argb(0, 0, 0, 0), "", true, AndroidCharacter.getMirror('0') - 19, 195 - TextUtils.indexOf("", '0', 0)).intern();
            ErrorLogger.log(tag, body, e, false);
            return;
        }
        index = (counter + 67) % 128;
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
        // Precondition: encoded has at least length chars, and a positive rotation is at most
        // length. The lock guards the static scratch fields of CharCipher, which every caller
        // reuses.
        synchronized (CharCipher.lock) {
            char[] chars = new char[length];
            CharCipher.index = 0;

            while (CharCipher.index < length) {
                CharCipher.current = source[CharCipher.index];
                chars[CharCipher.index] = (char) (CharCipher.current + offset);
                // For example, 'A' (65) with offset 204 becomes 65 + 204 - 100 = 169. The char
                // cast wraps results mod 65536.
                chars[CharCipher.index] = (char) (chars[CharCipher.index] - charShift);
                CharCipher.index++;
            }
            if (rotation > 0) {
                CharCipher.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The two copies rotate left by rotation: for length 5 and rotation 2, abcde
                // becomes cdeab.
                System.arraycopy(copy, 0, chars, length - CharCipher.rotation, CharCipher.rotation);
                System.arraycopy(copy, CharCipher.rotation, chars, 0, length - CharCipher.rotation);
            }
            // Reversal runs after rotation, so cdeab becomes baedc.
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

    // Decrypts char pairs with 16 rounds of a TEA-style cipher and keeps the first length chars.
    private static String decodeLiteral(String encoded, int length) {
        String decoded = null;
        char[] source = encoded != null
                ? encoded.toCharArray()
                : null;
        synchronized (ByteCipher.lock) {
            // Precondition: source has an even number of chars, since each pass reads two, and
            // length is at most source.length.
            char[] chars = new char[source.length];
            ByteCipher.index = 0;

            char[] block = new char[2];
            while (ByteCipher.index < source.length) {
                block[0] = source[ByteCipher.index];
                block[1] = source[ByteCipher.index + 1];
                int sum = 58224;

                for (int round = 0; round < 16; ++round) {
                    // Here + binds tighter than ^, so the term is (b0 + sum) ^ ((b0 << 4) + key2)
                    // ^ ((b0 >>> 5) + key3). Each half is cut back to 16 bits by the char cast.
                    block[1] = (char) (block[1] - (block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3));
                    block[0] = (char) (block[0] - (block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1));
                    // sum stays an int and is never truncated: 58224, then 17721, then -22782 and
                    // so on, over 16 rounds.
                    sum -= 40503;
                }

                chars[ByteCipher.index] = block[0];
                chars[ByteCipher.index + 1] = block[1];
                ByteCipher.index += 2;
            }

            // Only the first length chars are kept, so an odd-length result can come from a whole
            // number of two-char blocks.
            decoded = new String(chars, 0, length);
        }

        return decoded;
    }
}
