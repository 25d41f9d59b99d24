/*
 * Binds a screen with a global header bar over a book list. The constructor resolves three view
 * slots, passes the RecyclerView and GlobalBarView to FragmentSeeMoreBinding and calls
 * invalidateAll(). executeBindings() only resets mDirtyFlags to 0, so a binding pass sets no
 * values and just ends the pending state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;

public final class GlobalBarBookListBinding extends FragmentSeeMoreBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  /**
   * Starts at -1 so every bit reads as set until the constructor's invalidateAll() call replaces it with 1.
   */
  public long mDirtyFlags = -1L;

  static {
    viewIdIndexes.put(R.id.global_bar, 1);
    viewIdIndexes.put(R.id.book_rv, 2);
  }

  public GlobalBarBookListBinding( View root) {
    this(root, mapBindings(root, 3, null, viewIdIndexes));
  }

  private GlobalBarBookListBinding(View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout, which is not in viewIdIndexes; slots 1 and 2 come from
    // the map entries above.
    super(null, root, (RecyclerView) bindings[2], (GlobalBarView) bindings[1]);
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
        mDirtyFlags = 1;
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
