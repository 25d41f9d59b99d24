/*
 * Binds a layout whose only mapped view is its root ConstraintLayout. It tracks whether a rebind
 * is pending through one flag word, with no bound values behind it.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerItemBinding extends binding.SubscribeHeaderBinding {

  public long mDirtyFlags;

  public ContainerItemBinding(View root) {
    // With one slot and no id map, mapBindings can fill only slot 0, the tagged root.
    this(root, mapBindings(root, 1, null, null));
  }

  private ContainerItemBinding(View root, Object[] bindings) {
    super(root, 0, null);

    mDirtyFlags = -1L;

    ((ConstraintLayout) bindings[0]).setTag(null);

    setRootTag(root);
    invalidateAll();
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
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
