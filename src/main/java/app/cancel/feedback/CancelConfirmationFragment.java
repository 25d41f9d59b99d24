/*
 * Asks the user to confirm a cancellation whose reason and eligibility flags arrive as fragment
 * arguments. onCreate reads those arguments. setupViews registers this fragment as the binding's
 * listener and as the header's back handler. The primary action only shows the cancel-failed
 * error. The secondary action removes this screen and pushes the fragment built by
 * BookDetailsFragmentFactory.newInstance with the same flags and reason. onCreate must run before
 * onSecondaryAction, which throws if cancelReasonType was never set.
 */
package app.cancel.feedback;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bumptech.glide.g_2;

import app.databinding2.HeaderTextBinding;
import app.databinding2.SubscriptionHeaderBinding;

import app.basefragment.BaseFragment;
import app.ui.util.BackActionListener;
import app.listener.LibraryActionListener;
import app.genericpage.BookDetailsFragmentFactory;
import app.parcel.CancellationReason;
import app.persistence.ReaderUtils;
import app.util4.AppUtils;
import app.subscribe.RemainingDaysCancelFragment;

import app.util6.ApiErrorHandler;


import app.callbacks3.FragmentTransactions;
import kotlin.jvm.internal.Intrinsics;

public final class CancelConfirmationFragment extends BaseFragment implements BackActionListener, LibraryActionListener {
   public static final BookDetailsFragmentFactory Companion = new BookDetailsFragmentFactory(7, 0);
   public HeaderTextBinding binding6;
   public boolean isEligibleForPause;
   public boolean wasEligibleForOffer;
   /**
    * Null until onCreate runs; onSecondaryAction raises an uninitialized-property exception if it
    * is still null.
    */
   public CancellationReason cancelReasonType;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.requireArguments();
      // A missing or null "cancelReasonTypeArg" parcel makes checkNotNull throw right away, so
      // callers must always supply a reason.
      Parcelable reason = arguments.getParcelable("cancelReasonTypeArg");
      Intrinsics.checkNotNull(reason);
      this.cancelReasonType = (CancellationReason)reason;
      // Both flags default to false when their argument is absent.
      this.wasEligibleForOffer = this.requireArguments().getBoolean("wasEligibleForOfferArg", false);
      this.isEligibleForPause = this.requireArguments().getBoolean("isEligibleForPauseArg");
   }

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_do_you_want_to_pause;
   }

   @Override
   public final String getScreenName() {
      return null;
   }

   public final int getToolbarTitleRes() {
      return 0;
   }

   public final boolean showToolbar() {
      return false;
   }

   @Override
   public final void onPrimaryAction() {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // The primary action does not navigate or change any field; it only shows
      // R.string.error_message_cancel_failed through ApiErrorHandler.
      ApiErrorHandler.showError(context, R.string.error_message_cancel_failed);
   }

   @Override
   public final void onSecondaryAction() {
      // This screen is removed first, so if asFragmentActivity returns null it is gone without a
      // replacement.
      ReaderUtils.removeFragment(this);
      FragmentActivity activity = AppUtils.asFragmentActivity(this.requireActivity());
      a_2 transaction;
      if (activity == null) {
         transaction = null;
      } else {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         transaction = FragmentTransactions.newTransaction(fragmentManager, fragmentManager);
         // The anim resources are applied only when the activity does not report e-ink support.
         if (!AppUtils.isEInkSupported(activity)) {
            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
         }

         transaction.d((String)null);
      }

      if (transaction != null) {
         BookDetailsFragmentFactory factory = RemainingDaysCancelFragment.factory;
         boolean wasEligible = this.wasEligibleForOffer;
         boolean isEligible = this.isEligibleForPause;
         CancellationReason reason = this.cancelReasonType;
         if (reason != null) {
            // An empty string is passed as the issue text, unlike the bug-report path, which
            // forwards the user's typed text.
            transaction.e(android.R.id.content, BookDetailsFragmentFactory.newInstance(wasEligible, isEligible, reason, ""), (String)null, 1);
            transaction.j(true);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("cancelReasonType");
            throw null;
         }
      }
   }

   @Override
   public final void setupViews() {
      // requireBinding() is cast to HeaderTextBinding for the field and then to
      // SubscriptionHeaderBinding to reach mListener and mDirtyFlags. Any other binding class
      // would throw ClassCastException here.
      SubscriptionHeaderBinding bindingImpl = (SubscriptionHeaderBinding)(this.binding6 = (HeaderTextBinding)this.requireBinding());
      bindingImpl.mListener = this;
      // flag the listener as changed so the next rebind picks it up
      synchronized (bindingImpl) {
         bindingImpl.mDirtyFlags |= 1L;
      }

      // notifyChange and requestRebind run after the dirty flag is set, so the rebind they trigger
      // sees the new listener.
      bindingImpl.notifyChange();
      bindingImpl.requestRebind();
      HeaderTextBinding binding = this.binding6;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }

      // This fragment, as a BackActionListener, handles the header's back action.
      binding.header.setOnHeaderBack(this);
      HeaderTextBinding cancelBinding = this.binding6;
      if (cancelBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }

      TextView confirmAndCancel = cancelBinding.confrimAndCancel;
      Intrinsics.checkNotNullExpressionValue(confirmAndCancel, "bi.confrimAndCancel");
      g_2.o0(confirmAndCancel);
      HeaderTextBinding keepBinding = this.binding6;
      if (keepBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }

      TextView confirmAndNotCancel = keepBinding.confrimAndNotCancel;
      Intrinsics.checkNotNullExpressionValue(confirmAndNotCancel, "bi.confrimAndNotCancel");
      g_2.o0(confirmAndNotCancel);
   }
}
