/*
 * Binds a category card layout. The constructor resolves eight view slots through viewIdIndexes
 * and hands the list, two text views and two containers to PackageListBinding, then marks itself
 * dirty. executeBindings() has no views to update and only clears mDirtyFlags, so the flag serves
 * just hasPendingBindings() between invalidateAll() and the next binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

public final class CategoryCardBinding extends PackageListBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    viewIdIndexes.put(R.id.container, 1);
    viewIdIndexes.put(R.id.moreContainer, 2);
    viewIdIndexes.put(R.id.getMore, 3);
    viewIdIndexes.put(R.id.arrow, 4);
    viewIdIndexes.put(R.id.categoryName, 5);
    viewIdIndexes.put(R.id.categoryDescription, 6);
    viewIdIndexes.put(R.id.booksHorizontalList, 7);
  }

  public CategoryCardBinding( View root) {
    // The array must hold 8 slots, because the constructor reads indices 0 to 7; slot 0 is the
    // root container, which has no entry in the map.
    this(root, mapBindings(root, 8, null, viewIdIndexes));
  }

  private CategoryCardBinding(View root, Object[] bindings) {
    super(null, root, (RecyclerView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
  public final void invalidateAll() {
    synchronized(this) {
        // executeBindings() never tests this value. hasPendingBindings() reports pending work until executeBindings() clears it.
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
}
