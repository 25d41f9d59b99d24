package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.instabug.library.ui.custom.CircularImageView;

public final class CategoryItemBinding extends CircularAvatarBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.categoryImage, 1);
    viewIds.put(R.id.categoryTitle, 2);
  }

  /**
   * Stays 0 after construction because the constructor never calls invalidateAll(), so hasPendingBindings() reports nothing
   * pending until invalidateAll() runs.
   */
  public long dirtyFlags;

  public CategoryItemBinding(final Object _bindingComponent, final View _root,
      final ConstraintLayout layout, final CircularImageView categoryImage, final TextView categoryTitle) {
    super(_bindingComponent, _root, layout, categoryImage, categoryTitle);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This binding uses bit 1 rather than 2. executeBindings() ignores the value and only clears it.
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
