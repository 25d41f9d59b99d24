package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

/**
 * Single image in a ConstraintLayout root with no listeners or data, so executeBindings() only clears the flags.
 */
public final class BookCoverBinding extends ImageOnlyBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.bookCoverImage, 1);
   }

   public BookCoverBinding(View view) {
      // 2 slots: the root at 0 and bookCoverImage at 1.
      this(view, mapBindings(view, 2, null, sViewsWithIds));
   }

   // The views are mapped once and shared by all lookups below.
   private BookCoverBinding(View view, Object[] bindings) {
      super(null, view, (ImageView) bindings[1]);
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
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
