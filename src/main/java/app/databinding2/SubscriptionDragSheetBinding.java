package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.design_new.SubscriptionBenefitsSheet;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.ui.listeners2.ActionRunner;
import app.ui.subscription.SubBenefitsFragment;
import app.util2.AppHelpers;

public final class SubscriptionDragSheetBinding extends SimpleLayoutBinding implements ClickHandler {
   /**
    * Slot 1, the divider, is not in this map, yet the constructor passes it to the superclass and
    * executeBindings() gives it the click listener.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   @NonNull
   public final SwitchingClickListener mCallback112;

   static {
      sViewsWithIds.put(R.id.creation_fragment_drag_card, 2);
      sViewsWithIds.put(R.id.tip, 3);
      sViewsWithIds.put(R.id.creation_fragment_drag_icon, 4);
      sViewsWithIds.put(com.onesignal.R.id.title, 5);
      sViewsWithIds.put(R.id.stages, 6);
   }

   public SubscriptionDragSheetBinding(@NonNull View root) {
      this(root, mapBindings(root, 7, null, sViewsWithIds));
   }

   private SubscriptionDragSheetBinding(View root, Object[] bindings) {
      // Only slot 2 (the drag card) and slot 1 go to the superclass; the other slots are read into
      // locals only.
      super(null, root, (ConstraintLayout)bindings[2], (View)bindings[1]);
      View dragIcon = (View)bindings[4];
      SubscriptionBenefitsSheet stages = (SubscriptionBenefitsSheet)bindings[6];
      View tip = (View)bindings[3];
      TextView title = (TextView)bindings[5];
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.divider.setTag(null);
      this.setRootTag(root);
      // Created once and reused; executeBindings() attaches it whenever bit 2 is dirty, so it must exist before
      // invalidateAll() runs.
      this.mCallback112 = new SwitchingClickListener(this, 1, 0);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 2 is set by invalidateAll() and by the initial -1, so the listener is attached after each reset,
      // not on every pass.
      if ((dirtyFlags & 2L) != 0L) {
         this.divider.setOnClickListener(this.mCallback112);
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
   public final void handleClick(int sourceId) {
      // No effect when the view model is null.
      SubBenefitsFragment fragment = this.viewModel;
      if (fragment != null) {
         // The fade and the slide start independently. The card moves to a y equal to the decor
         // view height over 300 ms, and the end action is tied only to the card animation.
         fragment.getBi().divider.animate().alpha(0.0F).start();
         fragment.getBi().dragCard.animate().y(AppHelpers.getDecorViewHeight(fragment.getActivity())).setDuration(300L).withEndAction(new ActionRunner(fragment, 14)).start();
      }
   }
}
