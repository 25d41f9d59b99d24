/*
 * A book row binding with image, title, writer and rating views. Its executeBindings writes
 * nothing to those views; it only tracks a dirty flag and clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

public final class NewBookItemBindingImpl extends NewBookItemBinding {
  public static final SparseIntArray viewIdMap;

  /**
   * Starts at 0, and the constructor never calls invalidateAll, so hasPendingBindings returns
   * false until invalidateAll first sets the flag to 1.
   */
  public long pendingFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.book_image, 1);
    viewIdMap.put(R.id.book_title, 2);
    viewIdMap.put(R.id.book_writer, 3);
    viewIdMap.put(R.id.rating, 4);
  }

  public NewBookItemBindingImpl(Object bindingComponent, View root,
      ImageView iconImage, TextView titleText,
      TextView subtitleText, RatingBar ratingBar,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, iconImage, titleText, subtitleText, ratingBar, rootLayout);

  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No view is updated here; the pass only marks the binding clean.
      pendingFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      pendingFlags = 1;
    }
    requestRebind();
  }
}
