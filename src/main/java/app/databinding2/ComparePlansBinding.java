/*
 * Maps the seven views of a plan comparison sheet, six texts and one image, into slots, and hands
 * only the root to binding.SubBenefitsSheetBinding. Nothing is bound: invalidateAll() sets a bit
 * that hasPendingBindings() reports until executeBindings() clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

public final class ComparePlansBinding extends binding.SubBenefitsSheetBinding {
  /**
   * Ids take slots 1 to 7 and slot 0 is the root ConstraintLayout, so mapBindings() is given size
   * 8.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.why_bellador, 1);
    sViewsWithIds.put(R.id.compare_one, 2);
    sViewsWithIds.put(R.id.compare_two, 3);
    sViewsWithIds.put(R.id.compare_three, 4);
    sViewsWithIds.put(R.id.compare_four, 5);
    sViewsWithIds.put(R.id.free_title, 6);
    sViewsWithIds.put(R.id.textView25, 7);
  }

  public long mDirtyFlags = -1L;

  public ComparePlansBinding(View root) {
    this(root, mapBindings(root, 8, null, sViewsWithIds));
  }

  private ComparePlansBinding(View root, Object[] bindings) {
    // The superclass gets the root with no views and 0 observed fields.
    super(root, 0, null);
    // the views are only type-checked here
    TextView compareFour = (TextView) bindings[5];
    TextView compareOne = (TextView) bindings[2];
    TextView compareThree = (TextView) bindings[4];
    TextView compareTwo = (TextView) bindings[3];
    ImageView freeTitle = (ImageView) bindings[6];
    TextView textView25 = (TextView) bindings[7];
    TextView whyUsText = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Setting bit 0x1 keeps hasPendingBindings() true until executeBindings() clears it. executeBindings() binds no views, so no bit is ever
   * tested in this class.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
