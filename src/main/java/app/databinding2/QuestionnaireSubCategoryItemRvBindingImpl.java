/*
 * Binds a LinearLayout row that holds a category TextView and a RecyclerView, both found by id
 * through sViewsWithIds. The flag word only tracks whether a rebind is pending. executeBindings()
 * clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

public final class QuestionnaireSubCategoryItemRvBindingImpl extends TextListBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.mainCategoryText, 1);

    sViewsWithIds.put(R.id.subCategoryRecyclerView, 2);
  }

  public long mDirtyFlags;

  public QuestionnaireSubCategoryItemRvBindingImpl(View root) {
    // There are three slots: 0 is the tagged LinearLayout root, and 1 and 2 are filled from the id
    // map above.
    this(root, mapBindings(root, 3, null, sViewsWithIds));
  }

  private QuestionnaireSubCategoryItemRvBindingImpl(View root, Object[] bindings) {
    super(root, (TextView) bindings[1], (RecyclerView) bindings[2], null);

    // This value is replaced by 1 when invalidateAll() runs at the end of the constructor.
    mDirtyFlags = -1L;

    ((LinearLayout) bindings[0]).setTag(null);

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
