/*
 * Turns activity-scoped web view callbacks into tracked events for an EventMonitor. Each
 * Object-typed on*Event entry point casts its arguments to WebView and Activity and forwards to
 * one typed onSystem*Event handler, usually under a different event name. That handler decodes its
 * event name from encodedChars and hands it to sendEvent. sendEvent prepends a decoded prefix and
 * calls EventMonitor.track with the owner, the flag given at construction and a four-element list
 * of payload, web view, extra value and activity. The static opIndex and opCounter values are
 * rewritten on every call and shared by all instances, and two handlers read their parity to
 * choose decode arguments.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class ActivityEventSender extends ActivityCallbackBase {
   // Table and key used by decodeChars.
   private static char[] encodedChars = {};
   /**
    * Multiplied by each character's position before being XORed in, so the same table entry
    * decodes differently at different positions.
    */
   private static long keyLong = -5406606946542287330L;
   // Counters for the obfuscated control flow.
   private static int opIndex = 1;
   /**
    * Each update adds a positive constant to a value in 0 to 127 and takes the remainder by 128,
    * so both stay in that range; they are static and unsynchronized, so concurrent callbacks can
    * interleave their updates.
    */
   private static int opCounter;
   /**
    * Passed unchanged as the third argument of every EventMonitor.track call this class makes.
    */
   private boolean flag;
   /**
    * Receives every event this sender produces; set once in the constructor.
    */
   private EventMonitor owner;

   // Decodes an obfuscated string from the encoded table.
   private static String decodeChars(char seed, int start, int length) {
      // The loop position lives in the shared static CharDecodeState.index, so holding this lock
      // keeps two threads decoding at once from overwriting each other's position.
      synchronized (CharDecodeState.lock) {
         // A zero length yields an empty string, while a negative length makes this allocation
         // throw NegativeArraySizeException.
         char[] chars = new char[length];
         CharDecodeState.index = 0;

         while (CharDecodeState.index < length) {
            // At position 0 the key term is zero, so the first character is just
            // encodedChars[start] XOR seed; from position 1 on, index * keyLong adds a
            // position-dependent mask, and the cast keeps only the low 16 bits.
            chars[CharDecodeState.index] = (char)((int)(encodedChars[CharDecodeState.index + start] ^ (long)CharDecodeState.index * keyLong ^ (long)seed));
            CharDecodeState.index++;
         }

         return new String(chars);
      }
   }

   /**
    * The owner is stored without a null check and is passed to every track call made by sendEvent.
    */
   ActivityEventSender(EventMonitor owner, boolean flag) {
      this.owner = owner;
      this.flag = flag;
   }

   /**
    * Routes to onSystemTouchEvent rather than a same-named handler; the casts throw
    * ClassCastException if webView is not a WebView or activity is not an Activity, while null
    * values pass through.
    */
   @Override
   public final void onViewEvent(JSONObject json, Object webView, Object activity) {
      opCounter = (opIndex + 59) % 128;
      this.onSystemTouchEvent(json, (WebView) webView, (Activity) activity);
      int next = opCounter + 29;
      opIndex = next % 128;
      if (next % 2 == 0) {
         int length = ((Object[]) null).length;
      }
   }

   /**
    * Routes to onSystemKeyEventWithExtra, and extra is passed through unchanged to become the
    * third element of the tracked list.
    */
   @Override
   public final void onViewEventWithExtra(JSONObject json, Object webView, Object extra, Object activity) {
      int counter = opCounter + 117;
      opIndex = counter % 128;
      boolean even = counter % 2 == 0;
      this.onSystemKeyEventWithExtra(json, (WebView) webView, extra, (Activity) activity);
      if (even) {
         ((ActivityEventSender) null).superHashCode();
      }
   }

   /**
    * Routes to onSystemKeyEvent, which sends a null extra.
    */
   @Override
   public final void onTouchEvent(JSONObject json, Object webView, Object activity) {
      int counter = opCounter + 47;
      opIndex = counter % 128;
      boolean even = counter % 2 == 0;
      this.onSystemKeyEvent(json, (WebView) webView, (Activity) activity);
      if (even) {
         int length = ((Object[]) null).length;
      }
   }

   /**
    * Routes to onSystemPageEvent, whose decode arguments depend on the current opIndex.
    */
   @Override
   public final void onKeyEvent(JSONObject json, Object webView, Object activity) {
      opCounter = (opIndex + 77) % 128;
      this.onSystemPageEvent(json, (WebView) webView, (Activity) activity);
      int next = opIndex + 91;
      opCounter = next % 128;
      if (next % 2 != 0) {
         int quotient = 3 / 0;
      }
   }

   /**
    * Routes to onSystemViewEventWithExtra.
    */
   @Override
   public final void onKeyEventWithExtra(JSONObject json, Object webView, Object extra, Object activity) {
      int counter = opIndex + 41;
      opCounter = counter % 128;
      boolean odd = counter % 2 != 0;
      this.onSystemViewEventWithExtra(json, (WebView) webView, extra, (Activity) activity);
      if (odd) {
         ((ActivityEventSender) null).superHashCode();
      }
   }

   /**
    * Routes to onSystemScrollEvent.
    */
   @Override
   public final void onPageEvent(JSONObject json, Object webView, Object activity) {
      int counter = opCounter + 9;
      opIndex = counter % 128;
      boolean even = counter % 2 == 0;
      this.onSystemScrollEvent(json, (WebView) webView, (Activity) activity);
      if (even) {
         int length = ((Object[]) null).length;
      }
   }

   /**
    * Routes to onSystemViewEvent.
    */
   @Override
   public final void onScrollEvent(JSONObject json, Object webView, Object activity) {
      opCounter = (opIndex + 113) % 128;
      this.onSystemViewEvent(json, (WebView) webView, (Activity) activity);
      opCounter = (opIndex + 81) % 128;
   }

   /**
    * Routes to onSystemTouchEventWithExtra, keeping extra in the tracked list.
    */
   @Override
   public final void onScrollEventWithExtra(JSONObject json, Object webView, Object extra, Object activity) {
      int counter = opCounter + 119;
      opIndex = counter % 128;
      boolean even = counter % 2 == 0;
      this.onSystemTouchEventWithExtra(json, (WebView) webView, extra, (Activity) activity);
      if (even) {
         int quotient = 48 / 0;
      }
      int next = opIndex + 77;
      opCounter = next % 128;
      if (next % 2 == 0) {
         return;
      }
      int quotient = 57 / 0;
   }

   /**
    * Picks one of two decode argument sets, so the name sent depends on the counter state left by
    * earlier calls on any instance.
    */
   @Override
   public final void onSystemPageEvent(JSONObject json, WebView webView, Activity activity) {
      int counter = opIndex + 89;
      opCounter = counter % 128;
      char seed;
      int start;
      int length;
      // For example, opIndex 1 gives counter 90, which is even, so the first set is used; opIndex
      // 0 gives 89 and selects the second.
      if (counter % 2 == 0) {
         seed = (char) TextUtils.getCapsMode("", 0, 0);
         start = View.MeasureSpec.getSize(0);
         length = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
      } else {
         seed = (char) TextUtils.getCapsMode("", 0, 1);
         start = View.MeasureSpec.getSize(0);
         length = 106 >>> View.MeasureSpec.makeMeasureSpec(1, 0);
      }

      // The decoded name is interned, and extra is sent as null.
      this.sendEvent(
         decodeChars(seed, start, length).intern(),
         json,
         webView,
         null,
         activity
      );
   }

   @Override
   public final void onSystemTouchEvent(JSONObject json, WebView webView, Activity activity) {
      opCounter = (opIndex + 81) % 128;
      char seed = (char) View.resolveSizeAndState(0, 0, 0);
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      // The start offset is 12 minus the sign of the global action key timeout, so it is 11 for a
      // positive timeout and 12 for a zero one.
      this.sendEvent(
         decodeChars(
               seed,
               12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
               TextUtils.indexOf("", "", 0) + 16
            )
            .intern(),
         json,
         webView,
         null,
         activity
      );
      int next = opIndex + 29;
      opCounter = next % 128;
      if (next % 2 != 0) {
         int quotient = 27 / 0;
      }
   }

   /**
    * The tap timeouts are shifted right by 16, so for any timeout below 65536 ms start is 27 and
    * length is 9.
    */
   @Override
   public final void onSystemViewEventWithExtra(JSONObject json, WebView webView, Object extra, Activity activity) {
      opCounter = (opIndex + 39) % 128;
      this.sendEvent(
         decodeChars(
               (char) Color.green(0),
               27 - (ViewConfiguration.getTapTimeout() >> 16),
               9 - (ViewConfiguration.getJumpTapTimeout() >> 16)
            )
            .intern(),
         json,
         webView,
         extra,
         activity
      );
      int next = opIndex + 103;
      opCounter = next % 128;
      if (next % 2 != 0) {
         ((ActivityEventSender) null).superHashCode();
      }
   }

   /**
    * The argument set depends on the parity of opCounter + 123; for example, opCounter 0 gives
    * 123, which is odd, so the first set is used.
    */
   @Override
   public final void onSystemKeyEventWithExtra(JSONObject json, WebView webView, Object extra, Activity activity) {
      int counter = opCounter + 123;
      opIndex = counter % 128;
      char seed;
      int start;
      int length;
      if (counter % 2 != 0) {
         seed = (char) (51327 - View.resolveSize(0, 0));
         start = 84 - AndroidCharacter.getMirror('0');
         length = 15 - (ViewConfiguration.getEdgeSlop() >> 16);
      } else {
         seed = (char) (51327 >>> View.resolveSize(1, 0));
         start = 93 >> AndroidCharacter.getMirror('K');
         length = 55 >>> (ViewConfiguration.getEdgeSlop() >>> 68);
      }

      this.sendEvent(decodeChars(seed, start, length).intern(), json, webView, extra, activity);
      opCounter = (opIndex + 79) % 128;
   }

   @Override
   public final void onSystemKeyEvent(JSONObject json, WebView webView, Activity activity) {
      opCounter = (opIndex + 25) % 128;
      float maxVolume = AudioTrack.getMaxVolume();
      // The seed is 1 minus the sign of the maximum track volume, so it is 0 whenever that volume
      // is positive.
      this.sendEvent(
         decodeChars(
               (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
               51 - View.resolveSize(0, 0),
               7 - TextUtils.lastIndexOf("", '0')
            )
            .intern(),
         json,
         webView,
         null,
         activity
      );
      int next = opCounter + 81;
      opIndex = next % 128;
      if (next % 2 == 0) {
         ((ActivityEventSender) null).superHashCode();
      }
   }

   @Override
   public final void onSystemScrollEvent(JSONObject json, WebView webView, Activity activity) {
      opCounter = (opIndex + 5) % 128;
      char seed = (char) (Color.alpha(0) + 1818);
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      // The length is 11 plus a sign-like term that is 1 when thread CPU time exceeds -1 ms, so it
      // is 12 for any non-negative clock reading.
      this.sendEvent(
         decodeChars(
               seed,
               58 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
               (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11
            )
            .intern(),
         json,
         webView,
         null,
         activity
      );
      int next = opCounter + 97;
      opIndex = next % 128;
      if (next % 2 == 0) {
         int length = ((Object[]) null).length;
      }
   }

   @Override
   public final void onSystemTouchEventWithExtra(JSONObject json, WebView webView, Object extra, Activity activity) {
      opIndex = (opCounter + 1) % 128;
      this.sendEvent(
         decodeChars(
               (char) (Color.blue(0) + 19112),
               TextUtils.lastIndexOf("", '0', 0, 0) + 72,
               TextUtils.indexOf("", '0', 0, 0) + 21
            )
            .intern(),
         json,
         webView,
         extra,
         activity
      );
      int next = opCounter + 25;
      opIndex = next % 128;
      if (next % 2 != 0) {
         return;
      }
      ((ActivityEventSender) null).superHashCode();
   }

   @Override
   public final void onSystemViewEvent(JSONObject json, WebView webView, Activity activity) {
      opCounter = (opIndex + 59) % 128;
      // The start offset adds the maximum key code shifted right by 16, which is 0 for any code
      // below 65536, to 91.
      this.sendEvent(
         decodeChars(
               (char) TextUtils.indexOf("", ""),
               (KeyEvent.getMaxKeyCode() >> 16) + 91,
               11 - Color.green(0)
            )
            .intern(),
         json,
         webView,
         null,
         activity
      );
      opIndex = (opCounter + 33) % 128;
   }

   /**
    * Every event name is the same decoded prefix followed by the handler's own name, so all events
    * from this sender share that prefix.
    */
   private void sendEvent(String name, JSONObject json, WebView webView, Object extra, Activity activity) {
      StringBuilder builder = new StringBuilder();
      builder.append(
            decodeChars(
                  (char) Color.blue(0),
                  (ViewConfiguration.getJumpTapTimeout() >> 16) + 102,
                  19 - (ViewConfiguration.getFadingEdgeLength() >> 16)
            )
               .intern()
         )
         .append(name);
      // Arrays.asList keeps null elements, so a missing extra still occupies the third slot and
      // the list order stays payload, web view, extra, activity; false is passed as track's fourth
      // argument.
      EventMonitor.track(this.owner, builder.toString(), this.flag, false, Arrays.asList(json, webView, extra, activity));
      int counter = opIndex + 7;
      opCounter = counter % 128;
      if (counter % 2 != 0) {
         int length = ((Object[]) null).length;
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
