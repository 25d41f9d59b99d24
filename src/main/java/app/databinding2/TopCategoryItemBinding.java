package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.parcel.ActionSource;
import app.ui.viewholder.MainCategoriesViewHolder;
import com.bellador.app.model.api.response.content.TopLevelCategory;

public final class TopCategoryItemBinding extends TitleItemBaseBinding implements ClickHandler {

  public final SwitchingClickListener categoryClickListener;

  public long mDirtyFlags = -1L;

  public TopCategoryItemBinding(View root) {
    // No id map is passed and one slot is requested, so slot 0 must be the label TextView.
    super(null, root, (TextView) mapBindings(root, 1, null, null)[0]);
    this.textView.setTag(null);
    setRootTag(root);
    // Must exist before the first executeBindings() runs, since executeBindings() attaches it to the label.
    categoryClickListener = new SwitchingClickListener(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the one executeBindings() tests, so every invalidateAll() re-attaches the click listener.
      mDirtyFlags = 0x2L;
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
    // Flags are copied and cleared under the lock and the view work runs outside it, so an invalidateAll()
    // arriving meanwhile is kept for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.textView.setOnClickListener(categoryClickListener);
    }
  }

  /**
   * The view id is ignored because the only listener here uses id 1. A null item drops the click.
   */
  @Override
  public final void onClick(int vId) {
      final MainCategoriesViewHolder viewData = viewHolder;
      if (viewData != null) {
          TopLevelCategory _localCast = viewData.topLevelCategory;
          long l = _localCast.getId();
          // the placeholder category (id -20) does not react to clicks
          if (l != -20L) {
              TopLevelCategory _localCast2 = viewData.topLevelCategory;
              ActionSource _localCast3 = viewData.actionSource;
              viewData.clickListener.onCategoryClick(_localCast2, _localCast3);
          }
      }
  }

}
