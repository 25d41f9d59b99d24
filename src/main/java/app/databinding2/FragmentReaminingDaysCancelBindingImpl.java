/*
 * Binds the remaining-days cancel screen and sends a tap on titleText to AppNavigator, which
 * reopens the main tab. The constructor maps six slots, creates one ClickCallback and calls
 * invalidateAll. executeBindings then attaches that callback whenever bit 2 is pending, with
 * pendingFlags read and cleared under synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.book.navigation.AppNavigator;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import binding.BindingUtils;
import app.util4.AppUtils;
import com.bellador.app.R;

public final class FragmentReaminingDaysCancelBindingImpl extends FragmentReaminingDaysCancelBinding implements ClickListener {
  public static final SparseIntArray viewIdMap;

  public final ClickCallback clickListener;

  public long pendingFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.header, 2);
    // This slot takes its id from the com.onesignal R class, not from the app's own R class.
    viewIdMap.put(com.onesignal.R.id.title, 3);
    viewIdMap.put(R.id.subTitle, 4);
    viewIdMap.put(R.id.banner, 5);
  }

  public FragmentReaminingDaysCancelBindingImpl(View root) {
    this(root, mapBindings(root, 6, null, viewIdMap));
  }

  private FragmentReaminingDaysCancelBindingImpl(View root, Object[] bindings) {
    // Slot 1 is not listed in viewIdMap. It and slot 3 become the base binding's two TextViews,
    // and slot 0 is cast to the root ConstraintLayout below.
    super(null, root, (TextView) bindings[1], (TextView) bindings[3]);
    BindingUtils.setFontTag(titleText, R.string.font_bold);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    clickListener = new ClickCallback(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long _flags;
    synchronized (this) {
      _flags = pendingFlags;
      pendingFlags = 0;
    }
    if ((_flags & 2) != 0) {
      titleText.setOnClickListener(clickListener);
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
      pendingFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int viewId) {
    Fragment viewModel = this.fragment;
    boolean viewModelNonNull = false;

    viewModelNonNull = viewModel != null;
    if (viewModelNonNull) {
      // requireActivity throws IllegalStateException if the fragment is not attached to an
      // activity. A null fragment makes the tap do nothing.
      AppNavigator.resetAndOpenMainTab(AppUtils.asActivity(viewModel.requireActivity()));
    }

  }
}
