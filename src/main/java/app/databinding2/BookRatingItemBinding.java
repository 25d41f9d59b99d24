package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Takes views that were already looked up. Unlike the sibling bindings, it does not call invalidateAll() from
 * its constructor.
 */
public final class BookRatingItemBinding extends RatingItemBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() runs.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.checkedBookImage, 1);
      sViewsWithIds.put(R.id.book_image, 2);
      sViewsWithIds.put(R.id.platform_index, 3);
      sViewsWithIds.put(R.id.book_title, 4);
      sViewsWithIds.put(R.id.book_writer, 5);
      sViewsWithIds.put(R.id.rating, 6);
   }

   public BookRatingItemBinding(Object bindingComponent, View view, ImageView bookImage, TextView platformIndex, TextView bookTitle, TextView bookWriter, BaseRatingBar rating, ConstraintLayout layout) {
      super(bindingComponent, view, bookImage, platformIndex, bookTitle, bookWriter, rating, layout);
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
         // Only bit 1 is ever set, and executeBindings() clears it without touching any view.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
