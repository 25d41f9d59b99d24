/*
 * Wraps a root with a ConstraintLayout container and a RecyclerView and hands them straight to
 * ListContainerBaseBinding. Its flag word only records whether a rebind is pending:
 * invalidateAll() marks it, executeBindings() clears it, and no view is updated in between.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

public final class GroupsBinding extends ListContainerBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.not_sue_label, 1);

    sViewsWithIds.put(R.id.not_sue_label_desc, 2);

    sViewsWithIds.put(R.id.groups_rv, 3);
  }

  public long mDirtyFlags;

  /**
   * The views are passed in directly and mDirtyFlags is not set here. It starts at 0, so hasPendingBindings()
   * returns false until invalidateAll() is called.
   */
  public GroupsBinding(
      View root, ConstraintLayout container, RecyclerView recyclerView, Object bindingComponent) {
    super(root, container, recyclerView, bindingComponent);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    // The flag is set before requestRebind(), so hasPendingBindings() already returns true while
    // the rebind is still scheduled.
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
