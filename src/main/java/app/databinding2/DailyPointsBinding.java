package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

/**
 * Binds the day title, the points text and the transactions list. It has no listeners or
 * variables, so executeBindings() only clears the flags.
 */
public final class DailyPointsBinding extends RecyclerSectionBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.title_of_day, 1);
      sViewsWithIds.put(R.id.points_of_day, 2);
      sViewsWithIds.put(R.id.detailed_transactions_rv, 3);
   }

   public DailyPointsBinding(@NonNull View root) {
      // Four slots: the root at 0 and the three mapped ids at 1 to 3.
      this(root, mapBindings(root, 4, null, sViewsWithIds));
   }

   private DailyPointsBinding(View root, Object[] bindings) {
      super(null, root, (RecyclerView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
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
         // Bit 1 is the only flag, and executeBindings() has nothing to apply for it.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
