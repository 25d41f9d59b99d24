/*
 * Keeps a panel's overlay at the same Y as the panel after each global layout. Variant 0 checks
 * firstPanelOverlay against firstPanel, and any other value checks secondPanelOverlay against
 * secondPanel. The overlay is moved, and a new layout requested, only when the two Ys differ, so
 * an aligned layout triggers no extra pass. For example, a panel at 120.0 with its overlay at 80.0
 * moves the overlay to 120.0.
 */
package reader;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bellador.reader.ui.activity.ReaderActivity;

public final class ViewYAlignListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final int variant;
   public final ReaderActivity activity;

   public ViewYAlignListener(ReaderActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void onGlobalLayout() {
      switch (this.variant) {
         case 0: {
            float y = this.activity.binding.content.firstPanelOverlay.getY();
            if (y != this.activity.binding.content.firstPanel.getY()) {
               View overlay = this.activity.binding.content.firstPanelOverlay;
               overlay.setY(this.activity.binding.content.firstPanel.getY());
               this.activity.binding.content.firstPanelOverlay.requestLayout();
            }
            return;
         }
         default: {
            float y = this.activity.binding.content.secondPanelOverlay.getY();
            if (y != this.activity.binding.content.secondPanel.getY()) {
               View overlay = this.activity.binding.content.secondPanelOverlay;
               overlay.setY(this.activity.binding.content.secondPanel.getY());
               this.activity.binding.content.secondPanelOverlay.requestLayout();
            }
            return;
         }
      }
   }
}
