/*
 * Binds a Lottie dialog layout and sends a tap to the bound SemiTransInfoFragment. The constructor
 * maps the views, builds one ClickCallback over this binding and calls invalidateAll.
 * executeBindings then sets that callback on returnButton while bit 2 is pending, with
 * pendingFlags read and written under synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cancellation.SemiTransInfoFragment;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import com.bellador.app.R;
import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedSubscribeBinding extends LottieDialogBinding implements ClickListener {
  public static final SparseIntArray viewIdMap;

  public final ClickCallback clickListener;

  public long pendingFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.animationView, 2);
    viewIdMap.put(R.id.sub_big, 3);
    viewIdMap.put(R.id.sub_small, 4);
  }

  public AnimatedSubscribeBinding(View root) {
    this(root, mapBindings(root, 5, null, viewIdMap));
  }

  private AnimatedSubscribeBinding(View root, Object[] bindings) {
    // Slot 1 is not listed in viewIdMap; together with slots 2, 3 and 4 it fills the base
    // binding's view parameters, and slot 0 is cast to the root ConstraintLayout.
    super(null, root, (LottieAnimationView) bindings[2], (Button) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    returnButton.setTag(returnButton.getResources().getString(R.string.font_bold));
    setRootTag(root);
    clickListener = new ClickCallback(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long _flags;
    // Reading and clearing inside one lock means each invalidateAll bit is taken by exactly one
    // pass.
    synchronized (this) {
      _flags = pendingFlags;
      pendingFlags = 0;
    }
    // invalidateAll stores 2, so the first pass after it attaches the listener (2 & 2 = 2), and a
    // later pass with flags 0 skips it.
    if ((_flags & 2) != 0) {
      returnButton.setOnClickListener(clickListener);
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
    SemiTransInfoFragment viewModel = this.fragment;
    boolean viewModelNonNull = false;

    viewModelNonNull = viewModel != null;
    if (viewModelNonNull) {
      // With a fragment bound, isZaltevex chooses between popping the parent fragment manager's
      // back stack directly and calling popBackStackSafely. With no fragment, the tap does
      // nothing.
      if (viewModel.isZaltevex()) {
        viewModel.getParentFragmentManager().popBackStack();
      } else {
        viewModel.popBackStackSafely();
      }
    }

  }
}
