/*
 * Binds a choose-option row. Three child views are found by id and the root ConstraintLayout by
 * position. Each binding pass points one reused ClickDelegate at the bound holder and sets it as
 * the root's click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.ChooseOptionViewHolder;
import click.ClickDelegate;
import com.bellador.app.R;

public final class ChooseOptionLayoutBindingImpl extends ChooseOptionLayoutBinding {
  public static final SparseIntArray viewIdMap;

  public ClickDelegate clickHandler;

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is the root, hence a size of 4.
    viewIdMap.put(R.id.check_box, 1);
    viewIdMap.put(com.onesignal.R.id.title, 2);
    viewIdMap.put(R.id.line, 3);
  }

  public ChooseOptionLayoutBindingImpl(View root) {
    this(root, mapBindings(root, 4, null, viewIdMap));
  }

  private ChooseOptionLayoutBindingImpl(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[1], (View) bindings[3], (TextView) bindings[2]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long _flags;
    synchronized (this) {
      _flags = dirtyFlags;
      dirtyFlags = 0;
    }
    ClickDelegate clickDelegate = null;
    ChooseOptionViewHolder viewModel = this.holder;
    if (((_flags & 3) != 0) && viewModel != null) {
      clickDelegate = this.clickHandler;
      if (clickDelegate == null) {
        // Created once and reused; later passes only retarget it.
        clickDelegate = new ClickDelegate(4);
        this.clickHandler = clickDelegate;
      }
      clickDelegate.target = viewModel;
    }
    if ((_flags & 3) != 0) {
      rootLayout.setOnClickListener(clickDelegate);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 2 & 3 = 2, which is nonzero, so the next pass rewires the click.
      dirtyFlags = 2;
    }
    requestRebind();
  }
}
