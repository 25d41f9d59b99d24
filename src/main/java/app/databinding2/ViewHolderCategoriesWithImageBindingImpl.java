/*
 * Binds a category row whose views are found partly by id and partly by position: the static map
 * places the title and the list in slots 2 and 3, and the layout's binding tags fill slots 0 and
 * 1. The constructor clears the view tags, creates one click callback and invalidates. The first
 * pass then sets emptyText's click listener, and a tap reaches onClick, which forwards it to the
 * row holder's listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.TopLevelCategoryViewHolder;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import app.mainpage.MainFragment;
import app.ui.viewholder.OnSeeMoreClickListener;
import com.bellador.app.R;

public final class ViewHolderCategoriesWithImageBindingImpl extends ListFragmentBinding implements ClickListener {
  public static final SparseIntArray viewIdMap;

  public final ClickCallback clickListener;

  /**
   * Starts as -1, so a rebind is pending before the first executeBindings.
   */
  public long pendingFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    // The array size 4 passed to mapBindings must cover the highest slot, 3.
    viewIdMap.put(R.id.categoryTitle, 2);
    viewIdMap.put(R.id.top_categories_rv, 3);
  }

  public ViewHolderCategoriesWithImageBindingImpl(View root) {
    this(root, mapBindings(root, 4, null, viewIdMap));
  }

  private ViewHolderCategoriesWithImageBindingImpl(View root, Object[] bindings) {
    // Slot 1 (no mapped id) becomes emptyText and slot 0 the root layout. The last base argument
    // is null.
    super(root, (TextView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], null);
    // Clears the binding tags that mapBindings read before setRootTag stores this binding on the
    // root.
    rootLayout.setTag(null);
    emptyText.setTag(null);
    setRootTag(root);
    // A single callback with id 1 is enough, since only one view uses it and onClick ignores the
    // id.
    clickListener = new ClickCallback(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long _flags;
    synchronized (this) {
      _flags = pendingFlags;
      pendingFlags = 0;
    }
    // The click target is emptyText, the view from slot 1, not the list. Bit 2 is set by
    // invalidateAll.
    if ((_flags & 2) != 0) {
      emptyText.setOnClickListener(clickListener);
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
      pendingFlags = 2;
    }
    // Schedules the pass that attaches the click listener.
    requestRebind();
  }

  @Override
  public final void onClick(int viewId) {
    // A null holder, or a holder without a listener, makes the tap do nothing.
    TopLevelCategoryViewHolder viewModel = this.holder;
    boolean viewModelNonNull = false;

    viewModelNonNull = viewModel != null;
    if (viewModelNonNull) {
      OnSeeMoreClickListener seeMoreListener = viewModel.onSubCategoryClick;
      // A non-null listener is cast to MainFragment, so it must be one for the call to succeed.
      if (seeMoreListener != null) {
        ((MainFragment) seeMoreListener).showAllCategories();
      }
    }

  }
}
