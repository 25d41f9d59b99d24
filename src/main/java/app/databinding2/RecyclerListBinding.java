package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding extends RecyclerBaseBinding {

  /**
   * Starts at 0, so hasPendingBindings() is false until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public RecyclerListBinding(Object bindingComponent, View root,
        RecyclerView recycler) {
    super(bindingComponent, root, recycler);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x2 so hasPendingBindings() is true. executeBindings() binds nothing and only clears it.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
