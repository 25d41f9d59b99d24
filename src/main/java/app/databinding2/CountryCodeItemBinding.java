/*
 * Binds one row of a country code list. The three TextViews go to ThreeTextBinding, the root
 * ConstraintLayout is kept here, and taps on the row route through a SwitchingClickListener into
 * onClick(). invalidateAll() sets bit 2, and the next executeBindings() reads that bit to attach
 * the listener to the root. onClick() reads the CountryCodeViewHolder in selectedItem and forwards
 * its country code to the holder's listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.payment.ui.CountryCodeViewHolder;
import app.registration.CountryCodeSelectedCallback;

import com.bellador.app.R;
import com.bellador.app.model.common.CountryCode;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeItemBinding extends ThreeTextBinding implements ClickHandler {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.country_code, 1);
    viewIds.put(R.id.country_name, 2);
    viewIds.put(R.id.other_countries, 3);
  }

  public final ConstraintLayout countryContainer;

  public final SwitchingClickListener clickListener;

  public long dirtyFlags;

  public CountryCodeItemBinding(final View view) {
    // 4 slots: the root at 0 plus the three id-mapped views at 1 to 3; null because there are no
    // includes.
    this(view, mapBindings(view, 4, null, viewIds));
  }

  private CountryCodeItemBinding(final View view, final Object[] objects) {
    super(null, view , (TextView)objects[1], (TextView)objects[2], (TextView)objects[3]);
    dirtyFlags = -1;
    countryContainer = (ConstraintLayout)objects[0];
    countryContainer.setTag(null);
    setRootTag(view);
    // Built before invalidateAll() below, so it is ready when the bit-2 branch attaches it.
    clickListener = new SwitchingClickListener(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long l0;
    synchronized (this) {
      // Copying and clearing under the lock keeps an invalidation that arrives mid-update for the
      // next pass instead of losing it.
      l0 = dirtyFlags;
      dirtyFlags = 0;
    }
    // Bit 2 comes only from invalidateAll(), so the click listener is attached on the first executeBindings() after it.
    if ((l0 & 2) != 0) {
      countryContainer.setOnClickListener(clickListener);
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
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void onClick(final int index) {
    final CountryCodeViewHolder vm = selectedItem;
    // With no bound item the tap does nothing.
    if (vm != null) {
      CountryCode code = vm.countryCode;
      // A null countryCode raises Kotlin's UninitializedPropertyAccessException, the lateinit
      // access check.
      if (code == null) {
        Intrinsics.throwUninitializedPropertyAccessException("countryCode");
        throw null;
      }
      // Only countries with a non-blank code are selectable.
      if (!kotlin.text.StringsKt.isBlank(code.getCode())) {
        // Read again after the blank check, with the same null guard.
        code = vm.countryCode;
        if (code == null) {
          Intrinsics.throwUninitializedPropertyAccessException("countryCode");
          throw null;
        }
        ((CountryCodeSelectedCallback) vm.countryCodeListener).onCountrySelected(code);
      }
    }
  }
}
