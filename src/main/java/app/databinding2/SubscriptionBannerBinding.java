package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

/**
 * Unlike the other bindings here, the constructor receives views that are already found. It calls
 * neither M nor I, so mDirtyFlags stays 0 and hasPendingBindings() returns false until invalidateAll() is called.
 */
public final class SubscriptionBannerBinding extends HelveticaBinding {
  public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

  private static final int INDEX_ID_0 = R.id.imageView3;

  private static final int INDEX_ID_1 = R.id.subscriptionBannerText;

  static {
    VIEW_ID_TO_INDEX.put(INDEX_ID_0, 1);
    VIEW_ID_TO_INDEX.put(INDEX_ID_1, 2);
  }

  /**
   * Defaults to 0, not -1.
   */
  public long mDirtyFlags;

  public SubscriptionBannerBinding(Object bindingComponent, View root,
      ConstraintLayout layoutContainer, HelveticaTextView subscriptionBannerText) {
    super(bindingComponent, root, layoutContainer, subscriptionBannerText);
  }

  /**
   * Only clears the flags; nothing is bound.
   */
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
