/*
 * Concrete binding for the first account-creation step, a scrolling layout with three registration
 * inputs and a continue button. mapBindings fills five slots using viewIdMap, and the constructor
 * casts them into the superclass. dirtyFlags is set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings, all under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;

public final class FragmentFirstStepCreatingAccountBindingImpl extends FragmentFirstStepCreatingAccountBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  public FragmentFirstStepCreatingAccountBindingImpl(@NonNull View rootView) {
    this(rootView, mapBindings(rootView, 5, null, viewIdMap));
  }

  // Receives the views already mapped from the layout so they can be passed to the superclass.
  private FragmentFirstStepCreatingAccountBindingImpl(View rootView, Object[] rawBindings) {
    // Arguments go in slot order 3, 4, 2, 1, that is birthDateContainer, continueButton,
    // genderContainer, userNameContainer. The three RegistrationEditTextView casts cannot catch a
    // misordering among those inputs.
    super(null, rootView, (RegistrationEditTextView) rawBindings[3], (BelladorButton) rawBindings[4],
        (RegistrationEditTextView) rawBindings[2], (RegistrationEditTextView) rawBindings[1]);
    ((NestedScrollView) rawBindings[0]).setTag(null);
    setRootTag(rootView);
    // Marks the binding dirty and requests a rebind, so a first executeBindings follows
    // construction.
    invalidateAll();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.userNameContainer, 1);
    viewIdMap.put(R.id.genderContainer, 2);
    viewIdMap.put(R.id.birthDateContainer, 3);
    viewIdMap.put(R.id.continueButton, 4);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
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
