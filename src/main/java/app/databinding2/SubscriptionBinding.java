/*
 * Concrete binding for a two-button screen. The constructor maps the view tree, sets a bold font
 * on both buttons and creates click callbacks with source ids 1 and 2 that call back into onClick.
 * executeBindings attaches the callbacks when flag 2 is set. onClick acts on the
 * ReceiveIssueFragment in viewModel: id 1 resets to the home tab, and id 2 either opens a
 * one-month offer or cancels the subscription, depending on shared SubscriptionFlow state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.R;
import com.bellador.app.model.common.PaymentPeriod;
import app.book.navigation.AppNavigator;
import app.callbacks3.FragmentTransactions;
import app.cancel.feedback.ReceiveIssueFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.offer.RedeemOneMonthFragment;
import app.parcel.CancellationReason;
import app.payment.SubscriptionFlow;
import app.persistence.ReaderUtils;
import binding.BindingUtils;
import app.util4.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionBinding extends TwoTextBinding implements ClickHandler {

    /**
     * Slots 3 and 4 are listed here. Slots 1 and 2 are the TextViews passed to TwoTextBinding, and
     * 0 is the root, hence 5 entries in mapBindings.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final SwitchingClickListener mcallback3;
    public final SwitchingClickListener mcallback2;

    static {
        sViewIdMap.put(R.id.gift, 3);
        sViewIdMap.put(com.onesignal.R.id.title, 4);
    }

    public SubscriptionBinding(View reusePool) {
        this(reusePool, mapBindings(reusePool, 5, null, sViewIdMap));
    }

    // The views of the layout, indexed as in sViewIdMap; index 0 is the root.
    private SubscriptionBinding(View reusePool, Object[] bindings) {
        super(null, reusePool, (TextView) bindings[2], (TextView) bindings[1]);
        ImageView giftView = (ImageView) bindings[3];
        TextView titleView = (TextView) bindings[4];

        ConstraintLayout d = (ConstraintLayout) bindings[0];
        // Fonts are applied once at construction, outside executeBindings, so a later rebind does
        // not set them again.
        BindingUtils.setFont(this.rejectReceiver, R.string.font_bold);
        BindingUtils.setFont(this.getUpDownOffset, R.string.font_bold);
        d.setTag(null);
        setRootTag(reusePool);

        // In executeBindings, mcallback3 (id 2) goes to rejectReceiver and mcallback2 (id 1) goes
        // to getUpDownOffset.
        mcallback3 = new SwitchingClickListener(this, 2, 0);
        mcallback2 = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs only when bit 2 is set, as it is after invalidateAll stores 2.
        if ((dirtyFlags & 2L) != 0L) {
            this.rejectReceiver.setOnClickListener(this.mcallback3);
            this.getUpDownOffset.setOnClickListener(this.mcallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(final int sourceId) {
        // viewModel is read once, so the null checks and the calls below use the same fragment.
        final ReceiveIssueFragment viewmodelVar = viewModel;
        // Id 1 falls through to the home-tab reset at the end, id 2 takes the cancellation branch,
        // and any other id returns with no effect.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // A click that arrives before the view model is set does nothing.
                if (viewmodelVar != null) {

                    final SubscriptionFlow subscriptionFlow = SubscriptionFlow.INSTANCE;
                    // The offer is shown only when a change is pending and the pending product's
                    // period is not YEARLY. In every other case, including no pending change,
                    // cancelSubscription runs directly. For example, hasPendingChange true with a
                    // non-yearly product opens the offer, while hasPendingChange false goes
                    // straight to cancellation.
                    if (SubscriptionFlow.hasPendingChange && app.billing4.AppUtils.getPeriodFromPackageId(SubscriptionFlow.productId) != PaymentPeriod.INSTANCE.getYEARLY()) {
                        // The current fragment is removed before the offer is added.
                        ReaderUtils.removeFragment(viewmodelVar);
                        final FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(viewmodelVar.requireActivity());
                        final androidx.fragment.app.a_2 transaction;
                        // If the activity is not a FragmentActivity, transaction stays null and
                        // the method returns without adding the offer.
                        if (fragmentActivity == null) {
                            transaction = null;
                        } else {
                            final FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                            transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
                            // Animations are set only when isEInkSupported returns false for the
                            // activity.
                            if (!AppUtils.isEInkSupported(fragmentActivity)) {
                                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                            }
                            transaction.d(null);
                        }
                        if (transaction != null) {
                            final com.google.gson.internal.e_2 companion = RedeemOneMonthFragment.Companion;
                            // cancelReasonType and cancelReasonText must be set on the fragment
                            // before this click. A null throws
                            // UninitializedPropertyAccessException naming the property.
                            final CancellationReason cancelReasonType = viewmodelVar.cancelReasonType;
                            if (cancelReasonType == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cancelReasonType");
                                throw null;
                            }
                            final boolean eligibleForPause = viewmodelVar.isEligibleForPause;
                            final String cancelReasonText = viewmodelVar.cancelReasonText;
                            if (cancelReasonText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cancelReasonText");
                                throw null;
                            }
                            // The offer fragment is placed in android.R.id.content, the activity's
                            // content frame.
                            transaction.e(android.R.id.content, app.offer.RedeemOneMonthFragment.newInstance(cancelReasonType, eligibleForPause, cancelReasonText, false, ""), null, 1);
                            transaction.j(true);
                            return;
                        }
                        return;
                    } else {
                        // Uses the current SubscriptionFlow.retryCount and passes the fragment
                        // along with its base activity.
                        SubscriptionFlow.cancelSubscription(viewmodelVar.requireBaseActivity(), SubscriptionFlow.retryCount, viewmodelVar);
                        return;
                    }
                }
                return;
            }
            return;
        }
        // Source id 1: the activity of the view model is reset to its home tab.
        if (viewmodelVar != null) {
            final Fragment fragmentr = viewmodelVar;
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            AppNavigator.resetToHomeTab(AppUtils.asActivity(fragmentr.requireActivity()));
        }
    }
}
