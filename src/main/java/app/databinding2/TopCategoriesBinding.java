/*
 * Binds a top-categories section header. A label, a label icon and a container come from view
 * slots 0 to 2; the label and container go to TextCardBinding, and the icon is kept in this
 * class's own field. The constructor builds two click listeners and calls invalidateAll(), and the
 * following executeBindings() sees bit 0x2 and attaches them, one to the label and one to the
 * icon. onClick() has an empty body, so neither click starts any action here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

import com.bellador.app.R;

public final class TopCategoriesBinding extends TextCardBinding implements ClickHandler {
  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final ImageView labelIcon;

  public final SwitchingClickListener mCallback4;

  public final SwitchingClickListener mCallback3;

  static {
    viewIdIndexes.put(R.id.top_categories_rv, 3);
  }

  public TopCategoriesBinding( View root) {
    this(root, mapBindings(root, 4, null, viewIdIndexes));
  }

  private TopCategoriesBinding(View root, Object[] bindings) {
    super(root, (TextView) bindings[1], (ConstraintLayout) bindings[0], null);
    this.label.setTag(null);
    this.labelIcon = (ImageView) bindings[2];
    this.labelIcon.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // Field names do not follow the source ids: mCallback4 reports id 2 and mCallback3 reports id
    // 1, which is what onClick() would receive.
    this.mCallback4 = new SwitchingClickListener(this, 2, 0);
    this.mCallback3 = new SwitchingClickListener(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.label.setOnClickListener(mCallback3);
        this.labelIcon.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void onClick( int sourceId) {
  }
}
