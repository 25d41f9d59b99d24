/*
 * Acts as a ListenerSet event for Media3 analytics listeners under one of six kind codes. In every
 * branch the only effect is rejecting a null or mistyped listener.
 */
package app.instrument;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class InvokeCallback implements ListenerSet.Event {

   public final int kind;

   public InvokeCallback(AnalyticsListener.EventTime job, int kind) {
      this.kind = kind;
   }

   @Override
   public final void invoke(Object o) {
      int kind = this.kind;
      AnalyticsListener listener = (AnalyticsListener) o;
      // Kinds 0 to 4 and the default are identical, so any int kind behaves the same.
      switch (kind) {
         case 0: {
            listener.getClass();
            return;
         }
         case 1: {
            listener.getClass();
            return;
         }
         case 2: {
            listener.getClass();
            return;
         }
         case 3: {
            listener.getClass();
            return;
         }
         case 4: {
            listener.getClass();
            return;
         }
         default: {
            listener.getClass();
            return;
         }
      }
   }
}
