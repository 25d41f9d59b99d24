package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

/**
 * Has no data to push: executeBindings() only clears the flags, so the views keep what the layout gives them.
 */
public final class PaymentDateBinding extends TextPairBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.payment_date, 1);
      sViewsWithIds.put(R.id.payment_period, 2);
      sViewsWithIds.put(R.id.sep_3, 3);
   }

   public PaymentDateBinding(View view) {
      // 4 slots: the root at 0 and the three mapped ids at 1 to 3. Slot 3 is mapped but not passed
      // to the superclass.
      this(view, mapBindings(view, 4, null, sViewsWithIds));
   }

   // The views are mapped once and shared by all lookups below.
   private PaymentDateBinding(View view, Object[] bindings) {
      super(null, view, (TextView) bindings[1], (TextView) bindings[2]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
         // Bit 1 is this binding's only flag. It is set here and cleared by executeBindings().
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
