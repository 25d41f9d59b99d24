/*
 * Binds the user reviews layout: maps the root and four views and passes the browse container,
 * reviews list, browse text and no-data text to ReviewsBaseBinding. No expressions are bound.
 * invalidateAll() marks 0x1 pending and executeBindings() clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public final class ReviewsBinding extends ReviewsBaseBinding {
  /**
   * The ids fill slots 1 to 4; slot 0 is the root LinearLayout.
   */
  public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

  private static final int INDEX_ID_1 = R.id.noDataText;

  private static final int INDEX_ID_2 = R.id.usersReviewsRV;

  private static final int INDEX_ID_3 = R.id.browseAllReviewsQuotesContainer;

  private static final int INDEX_ID_4 = R.id.browseText;

  static {
    VIEW_ID_TO_INDEX.put(INDEX_ID_1, 1);
    VIEW_ID_TO_INDEX.put(INDEX_ID_2, 2);
    VIEW_ID_TO_INDEX.put(INDEX_ID_3, 3);
    VIEW_ID_TO_INDEX.put(INDEX_ID_4, 4);
  }

  public long mDirtyFlags = -1L;

  public ReviewsBinding(View root) {
    // Five slots: the root and the four mapped ids.
    this(root, mapBindings(root, 5, null, VIEW_ID_TO_INDEX));
  }

  private ReviewsBinding(View root, Object[] bindings) {
    // Slot 3, the browse container, becomes the base's container field; the root does not. The
    // binding component comes last and is null.
    super(root, ((LinearLayout) bindings[3]), (RecyclerView) bindings[2], ((HelveticaTextView) bindings[4]), ((HelveticaTextView) bindings[1]), null);
    final LinearLayout browseContainer = (LinearLayout) bindings[3];
    final HelveticaTextView browse = (HelveticaTextView) bindings[4];
    final HelveticaTextView noData = (HelveticaTextView) bindings[1];
    final LinearLayout reviewsContainer = (LinearLayout) bindings[0];
    // Clears the root layout's tag; setRootTag() then tags the root with this binding.
    reviewsContainer.setTag(null);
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
