package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding extends RecyclerBaseBinding {

  /**
   * Starts at 0, so G() is false until I() runs.
   */
  public long mDirtyFlags;

  public RecyclerListBinding(Object bindingComponent, View root,
        RecyclerView recycler) {
    super(bindingComponent, root, recycler);
  }

  @Override
  public final void I() {
    synchronized (this) {
      // Sets bit 0x2 so G() is true. D() binds nothing and only clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean G() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void D() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
