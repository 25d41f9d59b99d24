/*
 * Binds one subscription issue row and makes its container clickable. The constructor maps the
 * root container and the title, tags the root and calls invalidateAll(), which sets bit 0x2. The
 * next executeBindings() then attaches the single click listener to the container. A click hands
 * viewModel's issue to its issueTitleListener, and does nothing while viewModel is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.payment.ui.IssueTitleViewHolder;

import com.bellador.app.model.common.subs.SubscriptionIssue;
import com.onesignal.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionIssueBinding extends SubscriptionIssueBaseBinding implements ClickHandler {
  public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

  /**
   * This id is taken from com.onesignal.R, which this file imports as its R class.
   */
  private static final int INDEX_ID_1 = R.id.title;

  static {
    VIEW_ID_TO_INDEX.put(INDEX_ID_1, 1);
  }

  public long mDirtyFlags = -1L;

  /**
   * Carries id 1. handleAction does not switch on the id, so any id would act the same.
   */
  public final SwitchingClickListener titleClickListener;

  public SubscriptionIssueBinding(View root) {
    this(root, mapBindings(root, 2, null, VIEW_ID_TO_INDEX));
  }

  private SubscriptionIssueBinding(View root, Object[] bindings) {
    // Slot 0, the root, becomes the container; slot 1 is the title.
    super(null, root, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
    this.container.setTag(null);
    setRootTag(root);
    this.titleClickListener = new SwitchingClickListener(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll() sets this bit, so the listener is reattached after each invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
      this.container.setOnClickListener(titleClickListener);
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void handleAction(int action) {
    /*
       Passes the bound issue to the issue listener.
     */
    final IssueTitleViewHolder vm = viewModel;
    if(vm!=null){
      SubscriptionIssue subscriptionIssue = vm.issue;
      // An unset issue makes Kotlin's Intrinsics throw UninitializedPropertyAccessException
      // instead of passing null to the listener. The throw null after it is never reached.
      if(subscriptionIssue==null){
        Intrinsics.throwUninitializedPropertyAccessException("subscriptionIssue");
        throw null;
      }
      vm.issueTitleListener.onIssueSelected(subscriptionIssue);
    }
  }

}
