/*
 * Binds a badge layout: its container, image and title are looked up by id and handed to
 * BookItemBaseBinding, and no data is bound to them. The constructor maps the views, clears the
 * root card's tag, then calls invalidateAll(). That sets a dirty bit and requests a rebind, and
 * executeBindings() later clears the bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

public final class BadgeBinding extends BookItemBaseBinding {
  /**
   * Maps each layout id to the slot that mapBindings() fills for it. Slot 0 has no entry and holds
   * the CardView cast in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.badgesContainer, 1);
    sViewsWithIds.put(R.id.badgeImage, 2);
    sViewsWithIds.put(R.id.badgeTitle, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings().
   */
  public long mDirtyFlags = -1L;

  public BadgeBinding(View root) {
    // Size 4 covers slots 0 to 3: the CardView plus the three ids listed in sViewsWithIds.
    this(root, mapBindings(root, 4, null, sViewsWithIds));
  }

  private BadgeBinding(View root, Object[] bindings) {
    super(root, (ImageView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[1], null);
    ((CardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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

  /**
   * No view is bound here. It only clears the flags so hasPendingBindings() turns false.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
