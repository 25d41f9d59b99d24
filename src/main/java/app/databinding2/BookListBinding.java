/*
 * Maps a list screen's global bar and RecyclerView into binding slots but binds nothing to them.
 * Its only state is a dirty flag: invalidateAll() sets it, executeBindings() clears it, and
 * hasPendingBindings() reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;

public final class BookListBinding extends SimpleBaseBinding {
  /**
   * Slot 0 is the ConstraintLayout cast in the constructor and the ids take slots 1 and 2, so
   * mapBindings() is given size 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.global_bar, 1);
    sViewsWithIds.put(R.id.book_rv, 2);
  }

  public long mDirtyFlags = -1L;

  public BookListBinding(View root) {
    this(root, mapBindings(root, 3, null, sViewsWithIds));
  }

  private BookListBinding(View root, Object[] bindings) {
    // The superclass receives only the root and 0 observed fields, with no views.
    super(root, 0, null);
    // the views are only type-checked here
    RecyclerView bookList = (RecyclerView) bindings[2];
    GlobalBarView globalBar = (GlobalBarView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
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

  @Override
  public final void executeBindings() {
    // executeBindings() binds no views. It only clears the bit that invalidateAll() set.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
