/*
 * Reports activity resume and pause events to an EventMonitor, but only for activities that
 * EventMonitor.isActivityAllowed accepts against the list given at construction. Each lifecycle
 * callback decodes its own event name with decodeString and passes it to dispatchIfAllowed.
 * dispatchIfAllowed prepends a decoded prefix, records the event through EventMonitor.track and
 * then queues an ActivityReportTask on TaskDispatcher carrying this tracker, the name and the
 * activity. decodeString keeps its working state in static DecodeState fields, which the
 * same-package WebViewEventSender also uses under the same lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class ActivityEventTracker implements ActivityCallback {
   /**
    * Package-visible and final, unlike the other instance field; it receives every tracked event.
    */
   final EventMonitor owner;
   /**
    * Stored as given, not copied, and handed to isActivityAllowed on each callback.
    */
   private List allowed;
   // Counters for the obfuscated control flow.
   private static int opCounter;
   private static int opIndex = 1;
   // Tables and constants used by decodeString.
   private static byte[] encodedBytes = {};
   private static short[] encodedShorts;
   private static int saltConst = -187770579;
   private static int offsetConst = 95;
   private static int keyConst = -1315880136;

   ActivityEventTracker(EventMonitor owner, List allowed) {
      this.owner = owner;
      this.allowed = allowed;
   }

   /**
    * Resume and pause differ only in the decoded name; both go through the same allow check.
    */
   @Override
   public final void onActivityResumed(Activity activity) {
      opCounter = (opIndex + 111) % 128;
      this.dispatchIfAllowed(
         decodeString(
               (short)TextUtils.getCapsMode("", 0, 0),
               187770690 - (ViewConfiguration.getScrollBarSize() >> 8),
               -84 - TextUtils.indexOf("", "", 0),
               1315880135 - MotionEvent.axisFromString(""),
               (byte)(14 - TextUtils.indexOf("", '0'))
         )
            .intern(),
         activity,
         this.allowed
      );
      int next = opCounter + 79;
      opIndex = next % 128;
      if (next % 2 != 0) {
         return;
      }
      int quotient = 42 / 0;
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      opIndex = (opCounter + 55) % 128;
      short shift = (short) View.resolveSizeAndState(0, 0, 0);
      int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 187770690;
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      this.dispatchIfAllowed(
         decodeString(
               shift,
               start,
               -79 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
               (ViewConfiguration.getScrollBarSize() >> 8) + 1315880146,
               (byte)(-113 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))
         )
            .intern(),
         activity,
         this.allowed
      );
      opIndex = (opCounter + 31) % 128;
   }

   private void dispatchIfAllowed(String name, Activity activity, List<String> allowedActivities) {
      opIndex = (opCounter + 13) % 128;
      // When the activity is not allowed, nothing is tracked or queued.
      if (EventMonitor.isActivityAllowed(activity, allowedActivities)) {
         String eventName = new StringBuilder()
            .append(
               decodeString(
                  (short)View.MeasureSpec.getSize(0),
                  187770644 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                  View.combineMeasuredStates(0, 0) - 78,
                  1315880160 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                  (byte)(Color.blue(0) - 78)
               )
                  .intern()
            )
            .append(name)
            .toString();
         // Tracking uses true as the flag and a one-element list holding only the activity, and it
         // happens before the report task is queued.
         EventMonitor.track(this.owner, eventName, true, false, Collections.singletonList(activity));
         TaskDispatcher.dispatch(new ActivityReportTask(this, eventName, activity));
         opIndex = (opCounter + 29) % 128;
      }
   }

   // Decodes an obfuscated string from the encoded tables.
   private static String decodeString(short shift, int start, int length, int index, byte key) {
      String result;
      synchronized (DecodeState.lock) {
         StringBuilder builder = new StringBuilder();
         // The count is length plus offsetConst; a count of exactly -1 is a marker meaning the
         // real length is stored in the table at keyConst + index, read from encodedBytes when it
         // is non-null and from encodedShorts otherwise.
         int count = length + offsetConst;
         boolean lengthFromTable = count == -1;
         if (lengthFromTable) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
               count = (byte) (bytes[keyConst + index] + offsetConst);
            } else {
               count = (short) (encodedShorts[keyConst + index] + offsetConst);
            }
         }

         // A count of zero or less skips decoding and yields an empty string.
         if (count > 0) {
            // Reading walks the table backwards. With count 3 and an inline length, pos starts at
            // index + keyConst + 1 and reads that slot, then index + keyConst. A length taken from
            // the table shifts both reads one slot past the length slot.
            DecodeState.pos = index + count - 2 + keyConst + (lengthFromTable ? 1 : 0);
            DecodeState.key = key;
            // The first character comes from start + saltConst alone, not from the table.
            DecodeState.current = (char) (start + saltConst);
            builder.append(DecodeState.current);
            DecodeState.previous = DecodeState.current;

            for (DecodeState.index = 1; DecodeState.index < count; DecodeState.index = DecodeState.index + 1) {
               byte[] bytes = encodedBytes;
               if (bytes != null) {
                  byte value = bytes[DecodeState.pos--];
                  // Each further character is the previous one plus the table value offset by
                  // shift and XORed with key, so characters are stored as differences and one
                  // wrong slot shifts every later character.
                  DecodeState.current = (char) (DecodeState.previous + ((byte) (value + shift) ^ DecodeState.key));
               } else {
                  short value = encodedShorts[DecodeState.pos--];
                  DecodeState.current = (char) (DecodeState.previous + ((short) (value + shift) ^ DecodeState.key));
               }

               builder.append(DecodeState.current);
               DecodeState.previous = DecodeState.current;
            }
         }

         result = builder.toString();
      }
      return result;
   }
}
