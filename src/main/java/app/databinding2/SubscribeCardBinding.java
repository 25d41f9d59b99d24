/*
 * Binds a subscription result card whose single action button closes the result screen and,
 * depending on the outcome, moves the app on. The constructor resolves eight view slots, tags the
 * button with the bold-font string, creates one click listener and calls invalidateAll(); the next
 * executeBindings() sees bit 0x2 and attaches that listener. onClick() reads the inherited
 * viewModel fragment and picks a branch from SharedReaderState.sharedListener, isSuccess(),
 * isWaitingForPayPal() and isUpgradeOrDowngrade().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.aldarel.SharedReaderState;
import app.book.navigation.AppNavigator;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import cancellation.SubscribeResultFragment;

import com.bellador.app.R;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeCardBinding extends AnimatedButtonBinding implements ClickHandler {
  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final SwitchingClickListener mCallback1;

  static {
    viewIdIndexes.put(R.id.subscribe_Header, 2);
    viewIdIndexes.put(R.id.animationView, 3);
    viewIdIndexes.put(R.id.center_container, 4);
    viewIdIndexes.put(R.id.sub_big, 5);
    viewIdIndexes.put(R.id.sub_small, 6);
    viewIdIndexes.put(R.id.stages, 7);
  }

  public SubscribeCardBinding( View root) {
    // Slots 0 and 1, the root ConstraintLayout and the action Button, have no entries in
    // viewIdIndexes; the map covers only slots 2 to 7.
    this(root, mapBindings(root, 8, null, viewIdIndexes));
  }

  private SubscribeCardBinding(View root, Object[] bindings) {
    super(null, root, (LottieAnimationView) bindings[3], (Button) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[6]);
    this.actionButton.setTag(this.actionButton.getResources().getString(R.string.font_bold));
    this.root.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to onClick(), which does not read it, since this card has only one
    // clickable view.
    this.mCallback1 = new SwitchingClickListener(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.actionButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void onClick( int sourceId) {
    // A null fragment makes the click do nothing.
    SubscribeResultFragment viewModel = this.viewModel;
    if (viewModel != null) {
        if (SharedReaderState.sharedListener != null) {
            // Intrinsics.areEqual is null-safe, so a null isSuccess() counts as neither TRUE nor
            // FALSE: here it skips setDestroyHandled, and in the outer chain it falls through to
            // the plain pop at the end.
            if (Intrinsics.areEqual(viewModel.isSuccess(), Boolean.FALSE)) {
                viewModel.setDestroyHandled(true);
            }
            viewModel.popBackStackSafely();
        }
        else if (Intrinsics.areEqual(viewModel.isSuccess(), Boolean.TRUE)) {
            if (viewModel.isWaitingForPayPal() && viewModel.isUpgradeOrDowngrade()) {
                viewModel.popBackStackSafely();
                // Both events are sent only after the back stack is popped, reloadSubCard first
                // and then reloadSubSettingScreen.
                my.d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubCard));
                my.d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubSettingScreen));
            }
            else {
                viewModel.popBackStackSafely();
                AppNavigator.resetToHomeTab(viewModel.getContext());
            }
        }
        else {
            viewModel.popBackStackSafely();
        }
    }
  }
}
