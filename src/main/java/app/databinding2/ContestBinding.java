/*
 * Binds the contest screen: maps the root and five views, then hands the header bar, cover image,
 * cover text, tab layout and view pager to GlobalBarBinding. There are no bound expressions. After
 * the constructor's invalidateAll() the pending flag is 0x1, and executeBindings() simply clears
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bellador.app.ui.custom_view.view_pager_indicator.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ContestBinding extends GlobalBarBinding {
  /**
   * The ids fill slots 1 to 5; slot 0 is the root container.
   */
  public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

  private static final int INDEX_ID_0 = R.id.header;

  private static final int INDEX_ID_1 = R.id.cover_image;

  private static final int INDEX_ID_2 = R.id.contest_cover_text;

  private static final int INDEX_ID_3 = R.id.view_pager;

  private static final int INDEX_ID_4 = R.id.tab;

  static {
    VIEW_ID_TO_INDEX.put(INDEX_ID_0, 1);
    VIEW_ID_TO_INDEX.put(INDEX_ID_1, 2);
    VIEW_ID_TO_INDEX.put(INDEX_ID_2, 3);
    VIEW_ID_TO_INDEX.put(INDEX_ID_3, 4);
    VIEW_ID_TO_INDEX.put(INDEX_ID_4, 5);
  }

  public long mDirtyFlags = -1L;

  public ContestBinding(View root) {
    this(root, mapBindings(root, 6, null, VIEW_ID_TO_INDEX));
  }

  private ContestBinding(View root, Object[] bindings) {
    // The arguments do not follow slot order: text from slot 3, image 2, header 1, tabs 5, pager
    // 4.
    super(null, root, (TextView) bindings[3], (ImageView) bindings[2], (GlobalBarView) bindings[1],
        (TabLayout) bindings[5], (RtlViewPager) bindings[4]);
    final ConstraintLayout rootContainer = (ConstraintLayout) bindings[0];
    // Clears the root container's tag before setRootTag() tags the root with this binding.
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
      // Returns true from construction until the first executeBindings() clears the flag.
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
