/*
 * Binds a reading progress card whose card, name and count texts and progress bar are handed in
 * ready-made by the caller. It binds nothing to them. Only a dirty flag is kept: invalidateAll()
 * sets it and requests a rebind, and executeBindings() clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bellador.app.R;

public final class ReadingProgressBinding extends ProgressCardBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.readingItemName, 1);
    sViewsWithIds.put(R.id.readingProgressbar, 2);
    sViewsWithIds.put(R.id.readingItemCount, 3);
    sViewsWithIds.put(R.id.guideline2, 4);
    sViewsWithIds.put(R.id.guideline3, 5);
  }

  /**
   * Starts at 0, so hasPendingBindings() is false until invalidateAll() sets bit 0x1.
   */
  public long mDirtyFlags;

  /**
   * The views arrive already found, and invalidateAll() is not called here, so construction
   * requests no rebind.
   */
  public ReadingProgressBinding(Object bindingComponent, View root,
        CardView holder, TextView name, TextView count, ProgressBar progress) {
    super(bindingComponent, root, holder, name, count, progress);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // No views are bound here. Clearing the flag is all executeBindings() does.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
