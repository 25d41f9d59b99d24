/*
 * Collects a bug report as one step of the cancellation flow and holds the flags that
 * BugReportDismissCallback reads and writes. onCreate copies two eligibility arguments into
 * fields. setupViews caches the binding, registers this fragment as the binding's listener and
 * header back handler, and passes the send button to g_2.o0. wasEligibleForOffer and
 * reportSubmitted start false and are changed only by the callback. getBinding throws until
 * setupViews has stored the binding.
 */
package app.cancel.feedback;

import android.os.Bundle;
import android.widget.Button;

import com.bellador.app.R;
import com.bumptech.glide.g_2;

import app.databinding2.BaseEditBinding;
import app.databinding2.BugReportBinding;

import app.basefragment.BaseFragment;
import app.ui.util.BackActionListener;
import kotlin.jvm.internal.Intrinsics;


public final class HaveBugFragment extends BaseFragment implements BackActionListener {
   public static final com.google.gson.internal.e_2 Companion = new com.google.gson.internal.e_2(7, 0);
   public BaseEditBinding binding8;
   public boolean isEligibleForPause;
   /**
    * Taken from "wasEligibleForOfferArg" and forwarded by the dismiss callback to the next screen.
    */
   public boolean wasEligibleForOffer2;
   /**
    * Not an argument; BugReportDismissCallback.onReportCreated sets it to true, and the dismiss
    * callback only navigates once it is true.
    */
   public boolean wasEligibleForOffer;
   /**
    * One-shot guard that the dismiss callback sets before navigating, so the next screen is pushed
    * at most once.
    */
   public boolean reportSubmitted;

   public final int getToolbarTitleRes() {
      return 0;
   }

   public final boolean showToolbar() {
      return false;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_have_bug;
   }

   @Override
   public final String getScreenName() {
      return null;
   }

   @Override
   public final void setupViews() {
      // The binding must be stored before getBinding() is called on the following lines, or they
      // would throw.
      this.binding8 = (BaseEditBinding)this.requireBinding();
      BugReportBinding bindingImpl = (BugReportBinding)this.getBinding();
      bindingImpl.mListener = this;
      // flag the listener as changed so the next rebind picks it up
      synchronized (bindingImpl) {
         bindingImpl.mDirtyFlags |= 1L;
      }

      bindingImpl.notifyChange();
      bindingImpl.requestRebind();
      this.getBinding().header.setOnHeaderBack(this);
      Button sendButton = this.getBinding().sendButton;
      Intrinsics.checkNotNullExpressionValue(sendButton, "bi.sendButton");
      g_2.o0(sendButton);
      this.requireBaseActivity();
   }

   /**
    * Throws an uninitialized-property exception named "bi" when called before setupViews.
    */
   public final BaseEditBinding getBinding() {
      BaseEditBinding binding = this.binding8;
      if (binding != null) {
         return binding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.wasEligibleForOffer2 = this.requireArguments().getBoolean("wasEligibleForOfferArg");
      this.isEligibleForPause = this.requireArguments().getBoolean("isEligibleForPauseArg");
   }
}
