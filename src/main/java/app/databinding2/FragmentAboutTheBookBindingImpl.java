/*
 * Binds the about-the-book layout: maps the root and four views, then hands the details container,
 * categories list and description text to BookDetailsBaseBinding. No expressions are tracked. The
 * flag set by invalidateAll() is only cleared by executeBindings(), and hasPendingBindings() is
 * true in between.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public final class FragmentAboutTheBookBindingImpl extends BookDetailsBaseBinding {
  /**
   * The ids fill slots 1 to 4; the root container fills slot 0.
   */
  public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

  private static final int INDEX_ID_0 = R.id.helveticaTextView2;

  private static final int INDEX_ID_1 = R.id.bookCategoriesRV;

  private static final int INDEX_ID_2 = R.id.bookDescriptionText;

  private static final int INDEX_ID_3 = R.id.allDetailsContainer;

  static {
    VIEW_ID_TO_INDEX.put(INDEX_ID_0, 1);
    VIEW_ID_TO_INDEX.put(INDEX_ID_1, 2);
    VIEW_ID_TO_INDEX.put(INDEX_ID_2, 3);
    VIEW_ID_TO_INDEX.put(INDEX_ID_3, 4);
  }

  public long mDirtyFlags = -1L;

  public FragmentAboutTheBookBindingImpl(View root) {
    // Five slots: the root plus the four mapped views.
    this(root, mapBindings(root, 5, null, VIEW_ID_TO_INDEX));
  }

  private FragmentAboutTheBookBindingImpl(View root, Object[] bindings) {
    // Slot 4 is the details container, slot 2 the categories list and slot 3 the description. The
    // final argument is null.
    super(root, ((LinearLayout) bindings[4]), ((RecyclerView) bindings[2]), ((HelveticaTextView) bindings[3]), null);
    final LinearLayout allDetailsContainer = (LinearLayout) bindings[4];
    final RecyclerView bookCategories = (RecyclerView) bindings[2];
    final HelveticaTextView bookDescription = (HelveticaTextView) bindings[3];
    // The title view is only type-checked, it is not handed to the base binding.
    final HelveticaTextView titleText = (HelveticaTextView) bindings[1];
    final ConstraintLayout bookDetailsContainer = (ConstraintLayout) bindings[0];
    // Clears the root container's tag, then setRootTag() tags the root view with this binding.
    bookDetailsContainer.setTag(null);
    setRootTag(root);
    // Sets flag 0x1 and calls requestRebind(), so a later pass runs executeBindings().
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // There is nothing to bind; the method only clears the pending flag.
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
