/*
 * Turns view-scoped web view callbacks into tracked events for an EventMonitor, with a View as the
 * last tracked element. Each Object-typed on*Event entry point casts its arguments and forwards to
 * one typed onSystem*Event handler, usually under a different event name. That handler builds
 * decode arguments from platform constants and clock signs, decodes a name with decodeString and
 * calls sendEvent. sendEvent prefixes a decoded string and calls EventMonitor.track with the
 * owner, the constructor flag, false and the list payload, web view, extra, view. The static
 * counters and the DecodeState fields are shared by all instances and threads.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventSender extends WebViewCallbackBase {
   // Counters for the obfuscated control flow.
   private static int opCounter = 1;
   /**
    * Each update adds a positive constant to a value in 0 to 127 and takes the remainder by 128,
    * so both stay in that range; the updates are unsynchronized.
    */
   private static int opIndex;
   // Tables and constants used by decodeString.
   private static short[] encodedShorts;
   /**
    * decodeString reads this array whenever it is non-null and falls back to encodedShorts only
    * when it is null.
    */
   private static byte[] encodedBytes = {};
   /**
    * keyConst shifts caller-supplied indexes into the table, saltConst is added to start to form
    * the first character, and offsetConst is added to the requested length.
    */
   private static int keyConst = -643014598;
   private static int saltConst = 4067004;
   private static int offsetConst = 114;
   /**
    * Passed unchanged as track's third argument for every event.
    */
   private boolean flag;
   private EventMonitor owner;

   /**
    * The owner is stored without a null check and is used by every sendEvent call.
    */
   WebViewEventSender(EventMonitor owner, boolean flag) {
      this.owner = owner;
      this.flag = flag;
   }

   /**
    * Routes to onSystemPageEvent; the casts throw ClassCastException if webView is not a WebView
    * or view is not a View, while null values pass through.
    */
   @Override
   public final void onViewEvent(JSONObject json, Object webView, Object view) {
      opCounter = (opIndex + 101) % 128;
      this.onSystemPageEvent(json, (WebView) webView, (View) view);
      opCounter = (opIndex + 7) % 128;
   }

   /**
    * Routes to onSystemScrollEventWithExtra, keeping extra as the third list element.
    */
   @Override
   public final void onViewEventWithExtra(JSONObject json, Object webView, Object extra, Object view) {
      opCounter = (opIndex + 53) % 128;
      this.onSystemScrollEventWithExtra(json, (WebView) webView, extra, (View) view);
      int next = opIndex + 91;
      opCounter = next % 128;
      if (next % 2 == 0) {
         int length = ((Object[]) null).length;
      }
   }

   /**
    * Routes to onSystemViewEvent.
    */
   @Override
   public final void onTouchEvent(JSONObject json, Object webView, Object view) {
      opIndex = (opCounter + 71) % 128;
      this.onSystemViewEvent(json, (WebView) webView, (View) view);
      opIndex = (opCounter + 101) % 128;
   }

   /**
    * Routes to onSystemKeyEvent.
    */
   @Override
   public final void onKeyEvent(JSONObject json, Object webView, Object view) {
      opCounter = (opIndex + 23) % 128;
      this.onSystemKeyEvent(json, (WebView) webView, (View) view);
      int next = opCounter + 67;
      opIndex = next % 128;
      if (next % 2 == 0) {
         return;
      }
      int quotient = 47 / 0;
   }

   /**
    * Routes to onSystemPageEventWithExtra.
    */
   @Override
   public final void onKeyEventWithExtra(JSONObject json, Object webView, Object extra, Object view) {
      opCounter = (opIndex + 23) % 128;
      this.onSystemPageEventWithExtra(json, (WebView) webView, extra, (View) view);
      int next = opCounter + 91;
      opIndex = next % 128;
      if (next % 2 != 0) {
         int quotient = 17 / 0;
      }
   }

   /**
    * Routes to onSystemScrollEvent.
    */
   @Override
   public final void onPageEvent(JSONObject json, Object webView, Object view) {
      int counter = opCounter + 73;
      opIndex = counter % 128;
      boolean odd = counter % 2 != 0;
      this.onSystemScrollEvent(json, (WebView) webView, (View) view);
      if (odd) {
         ((WebViewEventSender) null).superHashCode();
      }
      opIndex = (opCounter + 1) % 128;
   }

   /**
    * Routes to onSystemTouchEvent.
    */
   @Override
   public final void onScrollEvent(JSONObject json, Object webView, Object view) {
      opIndex = (opCounter + 31) % 128;
      this.onSystemTouchEvent(json, (WebView) webView, (View) view);
      opIndex = (opCounter + 3) % 128;
   }

   /**
    * Routes to onSystemKeyEventWithExtra.
    */
   @Override
   public final void onScrollEventWithExtra(JSONObject json, Object webView, Object extra, Object view) {
      int counter = opCounter + 25;
      opIndex = counter % 128;
      boolean odd = counter % 2 != 0;
      this.onSystemKeyEventWithExtra(json, (WebView) webView, extra, (View) view);
      if (odd) {
         int quotient = 64 / 0;
      }
      opIndex = (opCounter + 5) % 128;
   }

   @Override
   public final void onSystemKeyEvent(JSONObject json, WebView webView, View view) {
      opIndex = (opCounter + 13) % 128;
      short shift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // The start is -4066906 minus the sign of elapsed realtime, so it is -4066907 once the clock
      // is positive and -4066906 at zero.
      int start = -4066906 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
      int length = -103 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      // The index adds the sign of the zoom controls timeout, so a positive timeout reads from one
      // slot later than a zero timeout would.
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      this.sendEvent(
         decodeString(
               shift,
               start,
               length,
               (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 643014597,
               (byte)(-83 - View.getDefaultSize(0, 0))
         )
            .intern(),
         json,
         webView,
         null,
         view
      );
      int next = opCounter + 79;
      opIndex = next % 128;
      if (next % 2 != 0) {
         ((WebViewEventSender) null).superHashCode();
      }
   }

   @Override
   public final void onSystemPageEvent(JSONObject json, WebView webView, View view) {
      opIndex = (opCounter + 51) % 128;
      short shift = (short) Color.argb(0, 0, 0, 0);
      int start = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 4066907;
      long uptimeMillis = SystemClock.uptimeMillis();
      // The length is -97 minus the sign of uptime, so it is -98 for any positive uptime;
      // decodeString then adds offsetConst 114 for a count of 16.
      this.sendEvent(
         decodeString(
               shift,
               start,
               -97 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
               View.MeasureSpec.getSize(0) + 643014608,
               (byte)(45 - View.getDefaultSize(0, 0))
         )
            .intern(),
         json,
         webView,
         null,
         view
      );
      int next = opCounter + 67;
      opIndex = next % 128;
      if (next % 2 == 0) {
         return;
      }
      ((WebViewEventSender) null).superHashCode();
   }

   /**
    * The tap timeout shifted right by 16 is 0 for any timeout under 65536 ms, so shift is then 0;
    * extra is carried into the tracked list.
    */
   @Override
   public final void onSystemPageEventWithExtra(JSONObject json, WebView webView, Object extra, View view) {
      opIndex = (opCounter + 111) % 128;
      this.sendEvent(
         decodeString(
               (short)(ViewConfiguration.getTapTimeout() >> 16),
               -4066907 - Color.blue(0),
               AndroidCharacter.getMirror('0') - 153,
               643014623 - TextUtils.getCapsMode("", 0, 0),
               (byte)(-110 - TextUtils.indexOf("", "", 0, 0))
         )
            .intern(),
         json,
         webView,
         extra,
         view
      );
      opIndex = (opCounter + 65) % 128;
   }

   @Override
   public final void onSystemScrollEventWithExtra(JSONObject json, WebView webView, Object extra, View view) {
      opIndex = (opCounter + 121) % 128;
      short shift = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      // The start depends only on whether thread CPU time exceeds -1 ms, so it is -4066907 for any
      // non-negative reading.
      int start = -4066906 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
      int length = TextUtils.getTrimmedLength("") - 99;
      float complexToFloat = TypedValue.complexToFloat(0);
      this.sendEvent(
         decodeString(
               shift,
               start,
               length,
               (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 643014631,
               (byte)(49 - MotionEvent.axisFromString(""))
         )
            .intern(),
         json,
         webView,
         extra,
         view
      );
      int next = opCounter + 3;
      opIndex = next % 128;
      if (next % 2 != 0) {
         int nullLength = ((Object[]) null).length;
      }
   }

   @Override
   public final void onSystemViewEvent(JSONObject json, WebView webView, View view) {
      opIndex = (opCounter + 91) % 128;
      short shift = (short) TextUtils.indexOf("", "", 0, 0);
      int start = -4066859 - AndroidCharacter.getMirror('0');
      long uptimeMillis = SystemClock.uptimeMillis();
      this.sendEvent(
         decodeString(
               shift,
               start,
               (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 107,
               643014645 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
               (byte)(-73 - TextUtils.getOffsetBefore("", 0))
         )
            .intern(),
         json,
         webView,
         null,
         view
      );
      opIndex = (opCounter + 47) % 128;
   }

   @Override
   public final void onSystemScrollEvent(JSONObject json, WebView webView, View view) {
      opIndex = (opCounter + 3) % 128;
      this.sendEvent(
         decodeString(
               (short)(ViewConfiguration.getTapTimeout() >> 16),
               -4066886 - TextUtils.indexOf("", ""),
               TextUtils.indexOf("", "") - 102,
               View.MeasureSpec.makeMeasureSpec(0, 0) + 643014652,
               (byte)(32 - (ViewConfiguration.getTapTimeout() >> 16))
         )
            .intern(),
         json,
         webView,
         null,
         view
      );
      opIndex = (opCounter + 81) % 128;
   }

   @Override
   public final void onSystemKeyEventWithExtra(JSONObject json, WebView webView, Object extra, View view) {
      opIndex = (opCounter + 85) % 128;
      short shift = (short) (AndroidCharacter.getMirror('0') - 48);
      int start = -4066885 - View.resolveSizeAndState(0, 0, 0);
      float maxVolume = AudioTrack.getMaxVolume();
      // The length is the sign of the maximum track volume minus 95, so it is -94 when that volume
      // is positive, giving a count of 20. For a thread priority between -20 and 19, (priority +
      // 20) >> 6 is 0, so the index is 643014663.
      this.sendEvent(
         decodeString(
               shift,
               start,
               (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 95,
               643014663 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
               (byte)((ViewConfiguration.getScrollBarSize() >> 8) - 26)
         )
            .intern(),
         json,
         webView,
         extra,
         view
      );
      opCounter = (opIndex + 51) % 128;
   }

   @Override
   public final void onSystemTouchEvent(JSONObject json, WebView webView, View view) {
      opCounter = (opIndex + 95) % 128;
      short shift = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
      int start = -4066906 - TextUtils.indexOf("", '0', 0);
      int length = -103 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      int index = KeyEvent.normalizeMetaState(0) + 643014682;
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      this.sendEvent(
         decodeString(
               shift,
               start,
               length,
               index,
               (byte)(28 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
         )
            .intern(),
         json,
         webView,
         null,
         view
      );
      int next = opCounter + 117;
      opIndex = next % 128;
      if (next % 2 == 0) {
         return;
      }
      int nullLength = ((Object[]) null).length;
   }

   /**
    * Concatenates one fixed decoded prefix with the handler's name, so every event this class
    * sends shares that prefix.
    */
   private void sendEvent(String name, JSONObject json, WebView webView, Object extra, View view) {
      StringBuilder builder = new StringBuilder();
      builder.append(
            decodeString(
                  (short) Color.argb(0, 0, 0, 0),
                  (ViewConfiguration.getFadingEdgeLength() >> 16) - 4066917,
                  -97 - View.getDefaultSize(0, 0),
                  643014691 - TextUtils.lastIndexOf("", '0', 0),
                  (byte)(-64 - Color.blue(0))
               )
               .intern()
         )
         .append(name);
      // Arrays.asList keeps nulls, so a null extra still holds the third slot; false is always the
      // fourth argument here.
      EventMonitor.track(this.owner, builder.toString(), this.flag, false, Arrays.asList(json, webView, extra, view));
      opCounter = (opIndex + 81) % 128;
   }

   // Decodes an obfuscated string from the encoded tables.
   private static String decodeString(short shift, int start, int length, int index, byte key) {
      String result;
      // pos, key, current, previous and index are static fields on DecodeState that
      // ActivityEventTracker's decoder also writes, so without this lock two decodes would share
      // one cursor.
      synchronized (DecodeState.lock) {
         StringBuilder builder = new StringBuilder();
         int count = length + offsetConst;
         // A count of exactly -1, meaning length equals -1 - offsetConst, switches to a length
         // read from the table slot at keyConst + index; the cast to byte or short truncates that
         // stored value.
         boolean lengthFromTable = count == -1;
         if (lengthFromTable) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
               count = (byte) (bytes[keyConst + index] + offsetConst);
            } else {
               count = (short) (encodedShorts[keyConst + index] + offsetConst);
            }
         }

         // Non-positive counts skip decoding and return an empty string.
         if (count > 0) {
            // pos starts at the last data slot so the loop can consume the table backwards with
            // pos--; a length taken from the table adds one, so the length slot itself is never
            // read as data.
            DecodeState.pos = index + count - 2 + keyConst + (lengthFromTable ? 1 : 0);
            DecodeState.key = key;
            DecodeState.current = (char) (start + saltConst);
            builder.append(DecodeState.current);
            DecodeState.previous = DecodeState.current;
            DecodeState.index = 1;
            while (DecodeState.index < count) {
               byte[] bytes = encodedBytes;
               if (bytes != null) {
                  byte value = bytes[DecodeState.pos--];
                  // Each character adds the truncated (value + shift) XOR key to the previous
                  // character and keeps 16 bits, so the output is a running sum that starts from
                  // the first character.
                  DecodeState.current = (char) (DecodeState.previous + ((byte) (value + shift) ^ DecodeState.key));
               } else {
                  short value = encodedShorts[DecodeState.pos--];
                  DecodeState.current = (char) (DecodeState.previous + ((short) (value + shift) ^ DecodeState.key));
               }
               builder.append(DecodeState.current);
               DecodeState.previous = DecodeState.current;
               DecodeState.index++;
            }
         }

         result = builder.toString();
      }
      return result;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
