/*
 * Binds a leaderboard layout whose contestant row is an included layout with its own binding.
 * Construction maps 9 slots using both an include table and an id map, registers the nested
 * binding and marks both bindings dirty. executeBindings() clears this binding's flag and then
 * runs the nested binding, and hasPendingBindings() reports pending work in either one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

public final class LeaderboardBinding extends ListHeaderBinding {
   /**
    * The 9 slots match the count passed to mapBindings().
    */
   public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      // The include is registered under index 1, the ViewGroup in slot 1 that holds it.
      String[] layouts = new String[]{"contestant_lead_view_holder"};
      // The contestant_lead_view_holder include fills slot 2, which the constructor reads as a
      // ProfileHeaderBinding (the contestant_lead_view_holder binding).
      sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.contestant_lead_view_holder});
      sViewsWithIds = new SparseIntArray();
      // The ids take slots 3 to 8.
      sViewsWithIds.put(R.id.leaderboard_title, 3);
      sViewsWithIds.put(R.id.leaderboard_hasnt_started, 4);
      sViewsWithIds.put(R.id.leaderboard_rv, 5);
      sViewsWithIds.put(R.id.dotted_line, 6);
      sViewsWithIds.put(R.id.user_icon, 7);
      sViewsWithIds.put(R.id.number_or_participants, 8);
   }

   public LeaderboardBinding(View view) {
      this(view, mapBindings(view, 9, sIncludes, sViewsWithIds));
   }

   // The views are mapped once and shared by all lookups below.
   private LeaderboardBinding(View view, Object[] bindings) {
      // Slot 2 arrives as a binding rather than a view, because the include table produces it.
      super(null, view, (ImageView) bindings[6], (TextView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[8], (ProfileHeaderBinding) bindings[2], (ImageView) bindings[7]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      ((ConstraintLayout) bindings[1]).setTag(null);
      ViewDataBinding nested = this.nestedBinding;
      // The nested binding is registered as contained only when it is present.
      if (nested != null) {
         setContainedBinding(nested);
      }

      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }

      // Runs the nested binding's pending work from here, so it updates in the same pass as this
      // one.
      executeBindingsOn(this.nestedBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Consulted only once this binding's own flag is clear.
      if (this.nestedBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // executeBindings() tests no bits, so here only whether the value is zero matters.
         this.mDirtyFlags = 4L;
      }

      // The nested binding gets invalidateAll() too, before requestRebind(), so both are marked together.
      this.nestedBinding.invalidateAll();
      this.requestRebind();
   }
}
