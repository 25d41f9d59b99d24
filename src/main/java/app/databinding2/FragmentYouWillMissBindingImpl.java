/*
 * Maps a screen with a header, a subtitle and three lists into an eleven-slot array and hands five
 * of those views to ThreeListBinding. Construction clears the root's tag, tags the root and marks
 * a rebind. Each later executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.HeaderView;

/**
 * Has no listeners or variables to bind. The flags only record whether a rebind was requested.
 */
public final class FragmentYouWillMissBindingImpl extends ThreeListBinding {
  public static final SparseIntArray viewIdMap;

  /**
   * Starts at -1 so work counts as pending before the first executeBindings; invalidateAll then
   * sets it to 1.
   */
  public long pendingFlags = -1L;

  static {
    // These ids fill slots 1–10 and slot 0 is the root, hence 11 in mapBindings. Only slots 1, 3,
    // 5, 6 and 10 reach the base.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.header, 1);
    viewIdMap.put(R.id.page_sub_title, 2);
    viewIdMap.put(R.id.current_reading_books_rv, 3);
    viewIdMap.put(R.id.did_you_see_new_container, 4);
    viewIdMap.put(R.id.did_you_see_new_label, 5);
    viewIdMap.put(R.id.new_books_rv, 6);
    viewIdMap.put(R.id.know_more_container, 7);
    viewIdMap.put(R.id.know_more, 8);
    viewIdMap.put(R.id.why_cancel_title, 9);
    viewIdMap.put(R.id.question_rv, 10);
  }

  public FragmentYouWillMissBindingImpl(View root) {
    this(root, mapBindings(root, 11, null, viewIdMap));
  }

  private FragmentYouWillMissBindingImpl(View root, Object[] bindings) {
    // Slots 3, 5, 1, 6 and 10 are passed in this order, which must match ThreeListBinding's
    // parameter order; a layout view of another type fails the cast here.
    super(null, root, (RecyclerView) bindings[3], (TextView) bindings[5], (HeaderView) bindings[1], (RecyclerView) bindings[6], (RecyclerView) bindings[10]);
    ((NestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the flag is the whole pass.
      pendingFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      pendingFlags = 1;
    }
    // requestRebind asks the framework to run executeBindings later, which clears the flag again.
    requestRebind();
  }
}
