package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;

public final class FragmentFirstQuestionnaireBindingImpl extends ButtonListBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.questionnaireMainRV, 1);

    sViewsWithIds.put(R.id.continueButton, 2);
  }

  public long mDirtyFlags;

  public FragmentFirstQuestionnaireBindingImpl(View root) {
    this(root, mapBindings(root, 3, null, sViewsWithIds));
  }

  private FragmentFirstQuestionnaireBindingImpl(View root, Object[] bindings) {
    // The argument order differs from the slot order. The BelladorButton comes from slot 2 and the
    // RecyclerView from slot 1, while slot 0 is the root layout.
    super(null, root, (BelladorButton) bindings[2], (RecyclerView) bindings[1]);

    // All bits are set only until invalidateAll() below replaces the value with 1.
    mDirtyFlags = -1L;

    ((ConstraintLayout) bindings[0]).setTag(null);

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
