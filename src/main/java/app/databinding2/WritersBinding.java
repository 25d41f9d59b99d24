/*
 * Binds the writers layout: maps the root container and the writer list, passes the list to
 * WritersBaseBinding and tags the root. No expressions are bound, so invalidateAll() only marks
 * 0x1 pending and executeBindings() clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

public final class WritersBinding extends WritersBaseBinding {
  public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

  private static final int INDEX_ID_1 = R.id.writer_rv;

  static {
    VIEW_ID_TO_INDEX.put(INDEX_ID_1, 1);
  }

  public long mDirtyFlags = -1L;

  public WritersBinding(View root) {
    // Two slots: the root container in slot 0 and the writer list in slot 1.
    this(root, mapBindings(root, 2, null, VIEW_ID_TO_INDEX));
  }

  private WritersBinding(View root, Object[] bindings) {
    super(null, root, (RecyclerView) bindings[1]);
    final ConstraintLayout writerContainer = (ConstraintLayout) bindings[0];
    // Clears the root container's tag before setRootTag() tags the root with this binding.
    writerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
