/*
 * Binds a single-text filter chip whose root view is the TextView itself. executeBindings()
 * attaches one click callback once invalidateAll() has run. A click gives a short vibration and
 * asks the grouped events fragment to highlight the filter titled by the bound item.
 */
package app.databinding2;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import app.ui.groupedevents.GroupedEventsFragment;
import app.compat.VibrationEffectFactory;
import app.ui.events.FiltrationItem;
import app.ui.events.FiltrationViewHolder;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class FiltrationItemBinding extends SingleTextBinding implements ClickListener {
   public long mDirtyFlags = -1L;
   public final ClickCallback textViewlistener0;

   public FiltrationItemBinding(View view) {
      // With one slot and no id map, slot 0 is the root view, which must be a TextView.
      super(null, view, (TextView) mapBindings(view, 1, null, null)[0]);
      this.textView.setTag(null);
      this.setRootTag(view);
      // Id 1 routes clicks to onClick(1), which ignores the id.
      this.textViewlistener0 = new ClickCallback(this, 1, 0);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 2 is set by invalidateAll() and is also part of the initial -1.
      if ((dirtyFlags & 2L) != 0L) {
         this.textView.setOnClickListener(this.textViewlistener0);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void onClick(int id) {
      FiltrationViewHolder holder = this.viewModel;
      if (holder != null) {
         FiltrationItem item = holder.item;
         if (item == null) {
            // Throws when the holder's item is unset, before any vibration happens.
            Intrinsics.throwUninitializedPropertyAccessException("filtrationItem");
            throw null;
         }

         // The cast throws ClassCastException if the holder's listener is not a
         // GroupedEventsFragment. requireContext() throws if that fragment is not attached.
         GroupedEventsFragment listener = (GroupedEventsFragment) holder.listener;
         Context context = listener.requireContext();
         Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
         // API 26 and up use the VibrationEffect overload, and older devices use the duration
         // overload with 5 ms. If the Vibrator is null there is no vibration, but the highlight
         // still runs.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect effect = VibrationEffectFactory.createDefault();
            if (vibrator != null) {
               vibrator.vibrate(effect);
            }
         } else if (vibrator != null) {
            vibrator.vibrate(TimeUnit.MILLISECONDS.toMillis(5L));
         }

         listener.highlightFilter(item.title, true);
      }
   }
}
