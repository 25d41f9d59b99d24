/*
 * Concrete binding for the book details layout. mapBindings walks the inflated tree and fills a
 * 12-slot array, placing each view by id through viewIdMap, and the private constructor casts the
 * needed slots into the superclass fields. dirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public final class FragmentAllBookDetailsBindingImpl extends FragmentAllBookDetailsBinding {
  public static final SparseIntArray viewIdMap;

  /**
   * Starts at -1, which is non-zero, so the binding counts as pending even before the
   * constructor's invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public FragmentAllBookDetailsBindingImpl(@NonNull View rootView) {
    // Slot 0 holds the root and viewIdMap uses slots 1 to 11, hence 12 entries.
    this(rootView, mapBindings(rootView, 12, null, viewIdMap));
  }

  // Receives the views already mapped from the layout so they can be passed to the superclass.
  private FragmentAllBookDetailsBindingImpl(View rootView, Object[] rawBindings) {
    // Slots go in the superclass's parameter order, not slot order. For example,
    // bookCoverIndicatorRV maps to slot 5, which is passed as the second view argument.
    super(null, rootView, (RecyclerView) rawBindings[11], (RecyclerView) rawBindings[5],
        (ViewPager2) rawBindings[4], (HelveticaTextView) rawBindings[9],
        (RecyclerView) rawBindings[7], (HelveticaTextView) rawBindings[6],
        (BelladorNewToolbar) rawBindings[1]);
    ((ConstraintLayout) rawBindings[0]).setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(com.onesignal.R.id.scrollView, 2);
    viewIdMap.put(R.id.frameLayout, 3);
    viewIdMap.put(R.id.bookCoverSlider, 4);
    viewIdMap.put(R.id.bookCoverIndicatorRV, 5);
    viewIdMap.put(R.id.bookName, 6);
    viewIdMap.put(R.id.bookDetailsRv, 7);
    viewIdMap.put(R.id.helveticaTextView2, 8);
    viewIdMap.put(R.id.bookDescriptionText, 9);
    viewIdMap.put(R.id.helveticaTextView4, 10);
    viewIdMap.put(R.id.bookCategoriesRV, 11);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only the flag is reset; no view values are set here.
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
