/*
 * Binds a cancellation header with two clickable texts and routes their clicks to the bound
 * CancelConfirmationFragment. Id 1 replaces that fragment with a PausePeriodFragment. Id 2 shows
 * the one-month redeem offer when a non-yearly subscription change is pending, and otherwise
 * cancels the subscription directly. Both navigation paths remove the current fragment, build a
 * transaction on the activity's support fragment manager and add the new fragment at
 * android.R.id.content.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bellador.app.R;
import com.bellador.app.model.common.PaymentPeriod;
import com.bellador.app.ui.custom_view.headers.HeaderView;

import binding.BindingUtils;
import app.callbacks3.FragmentTransactions;
import app.cancel.feedback.CancelConfirmationFragment;
import app.cancel.feedback.PausePeriodFragment;
import app.cancel.feedback.ReplacementFoundFragment;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import app.parcel.CancellationReason;
import app.payment.SubscriptionFlow;
import app.persistence.ReaderUtils;
import app.offer.RedeemOneMonthFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionHeaderBinding extends HeaderTextBinding implements ClickListener {
    /** The bound CancelConfirmationFragment, as its screen sets it. */
    public app.cancel.feedback.CancelConfirmationFragment mListener;
   /**
    * The ids fill slots 3 and 4. Slots 1 and 2, the two texts, come from binding tags, and slot 0
    * is the root.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   /**
    * mCallback12 has id 1 and mCallback13 has id 2, so the numbers in the names do not match the
    * onClick() ids.
    */
   public final ClickCallback mCallback12;
   public final ClickCallback mCallback13;

   static {
      sViewsWithIds.put(R.id.header, 3);
      sViewsWithIds.put(R.id.sub_title, 4);
   }

   public SubscriptionHeaderBinding(View view) {
      this(view, mapBindings(view, 5, null, sViewsWithIds));
   }

   // The views are mapped once and shared by all lookups below.
   private SubscriptionHeaderBinding(View view, Object[] bindings) {
      super(null, view, (TextView) bindings[2], (TextView) bindings[1], (HeaderView) bindings[3]);
      // The bold font is set once at construction for both texts.
      BindingUtils.setFont(this.titleView, R.string.font_bold);
      BindingUtils.setFont(this.subtitleView, R.string.font_bold);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(view);
      this.mCallback12 = new ClickCallback(this, 1, 0);
      this.mCallback13 = new ClickCallback(this, 2, 0);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // titleView starts the offer-or-cancel path (id 2) and subtitleView the pause path (id 1).
      if ((dirtyFlags & 2L) != 0L) {
         this.titleView.setOnClickListener(this.mCallback13);
         this.subtitleView.setOnClickListener(this.mCallback12);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void onClick(int id) {
      // Any id other than 1 or 2 is ignored, as is a click while mListener is null.
      if (id != 1) {
         if (id == 2) {
            CancelConfirmationFragment fragment = this.mListener;
            if (fragment != null) {
               SubscriptionFlow instance = SubscriptionFlow.instance;
               // Example: a pending change whose product maps to a non-yearly period shows the
               // offer. With no pending change, or with a yearly product, the cancellation runs
               // instead.
               if (SubscriptionFlow.hasPendingChange && app.billing4.AppUtils.getPeriodFromPackageId(SubscriptionFlow.productId) != PaymentPeriod.INSTANCE.getYEARLY()) {
                  // The current fragment is removed before the activity check, so it is gone even
                  // if no transaction gets built.
                  ReaderUtils.removeFragment(fragment);
                  androidx.fragment.app.FragmentActivity activity = app.util4.AppUtils.asFragmentActivity(fragment.requireActivity());
                  androidx.fragment.app.a_2 transaction;
                  // If no FragmentActivity is obtained, the transaction stays null and nothing new
                  // is shown.
                  if (activity == null) {
                     transaction = null;
                  } else {
                     androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                     transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                     // The anim_in and anim_out resources are passed to g only when e-ink support
                     // is off.
                     if (!app.util4.AppUtils.isEInkSupported(activity)) {
                        transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                     }

                     // d(null) is called on every built transaction before the new fragment is
                     // added.
                     transaction.d(null);
                  }

                  if (transaction != null) {
                     com.google.gson.internal.e_2 companion = RedeemOneMonthFragment.Companion;
                     CancellationReason cancelReasonType = fragment.cancelReasonType;
                     if (cancelReasonType == null) {
                        // Throws if the fragment never set cancelReasonType, after the old
                        // fragment has already been removed.
                        Intrinsics.throwUninitializedPropertyAccessException("cancelReasonType");
                        throw null;
                     }

                     // Builds the offer fragment from the cancel reason and the pause eligibility,
                     // and the remaining arguments are fixed.
                     transaction.e(android.R.id.content, app.offer.RedeemOneMonthFragment.newInstance(cancelReasonType, fragment.isEligibleForPause, "", false, ""), null, 1);
                     transaction.j(true);
                  }
               } else {
                  // Passes the base activity, SubscriptionFlow's retry count and the fragment
                  // itself to cancelSubscription.
                  SubscriptionFlow.cancelSubscription(fragment.requireBaseActivity(), SubscriptionFlow.retryCount, fragment);
               }
            }
         }
      } else {
         CancelConfirmationFragment fragment = this.mListener;
         if (fragment != null) {
            // Uses the same removal and transaction setup as the offer path.
            ReaderUtils.removeFragment(fragment);
            androidx.fragment.app.FragmentActivity activity = app.util4.AppUtils.asFragmentActivity(fragment.requireActivity());
            androidx.fragment.app.a_2 transaction;
            if (activity == null) {
               transaction = null;
            } else {
               androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
               transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
               if (!app.util4.AppUtils.isEInkSupported(activity)) {
                  transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
               }

               transaction.d(null);
            }

            if (transaction != null) {
               boolean wasEligibleForOffer = fragment.wasEligibleForOffer;
               CancellationReason cancelReasonType = fragment.cancelReasonType;
               if (cancelReasonType == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("cancelReasonType");
                  throw null;
               }

               Fragment pausePeriodFragment = new PausePeriodFragment();
               // Both values go into the new fragment's arguments Bundle under the keys
               // "cancelReasonTypeArg" and "wasEligibleForOfferArg".
               kotlin.Pair reasonArg = new kotlin.Pair("cancelReasonTypeArg", cancelReasonType);

               // Boxed so bundleOf receives an object value.
               Boolean wasEligibleArg = wasEligibleForOffer;
               pausePeriodFragment.setArguments(androidx.core.os.BundleKt.bundleOf(reasonArg, new kotlin.Pair("wasEligibleForOfferArg", wasEligibleArg)));
               transaction.e(android.R.id.content, pausePeriodFragment, null, 1);
               transaction.j(true);
            }
         }
      }
   }
}
