/*
 * Writes a timer string into one of three timer TextViews, picked by variant: 0 for
 * totalTimerText, 1 for mainTimerText, and any other value for secondaryTimerText. The view is
 * made visible first if it isn't already, so a hidden timer appears as soon as it gets text.
 * Because it changes views, this Runnable has to run on the main thread.
 */
package reader;

import android.view.View;

import com.bellador.reader.ui.activity.ReaderActivity;

public final class TextViewUpdater implements Runnable {
   public final int variant;
   public final ReaderActivity activity;
   public final String text;

   public TextViewUpdater(ReaderActivity activity, String text, int variant) {
      this.variant = variant;
      this.activity = activity;
      this.text = text;
   }

   @Override
   public final void run() {
      switch (this.variant) {
         case 0: {
            if (this.activity.binding.content.totalTimerText.getVisibility() != View.VISIBLE) {
               this.activity.binding.content.totalTimerText.setVisibility(View.VISIBLE);
            }
            this.activity.binding.content.totalTimerText.setText(this.text);
            return;
         }
         case 1: {
            if (this.activity.binding.content.mainTimerText.getVisibility() != View.VISIBLE) {
               this.activity.binding.content.mainTimerText.setVisibility(View.VISIBLE);
            }
            this.activity.binding.content.mainTimerText.setText(this.text);
            return;
         }
         default: {
            if (this.activity.binding.content.secondaryTimerText.getVisibility() != View.VISIBLE) {
               this.activity.binding.content.secondaryTimerText.setVisibility(View.VISIBLE);
            }
            this.activity.binding.content.secondaryTimerText.setText(this.text);
            return;
         }
      }
   }
}
