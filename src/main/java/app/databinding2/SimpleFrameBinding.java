/*
 * Binds a layout that is only a FrameLayout root, with no ids or expressions. mapBindings gets one
 * slot and no id map, so slot 0 is the root. The constructor clears that root's tag, tags the root
 * with this binding and invalidates. executeBindings() only clears the 0x1 flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

public final class SimpleFrameBinding extends BaseBinding {
  public long mDirtyFlags = -1L;

  public SimpleFrameBinding(View root) {
    this(root, mapBindings(root, 1, null, null));
  }

  private SimpleFrameBinding(View root, Object[] bindings) {
    super(root, 0, null);
    final FrameLayout rootContainer = (FrameLayout) bindings[0];
    rootContainer.setTag(null);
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
