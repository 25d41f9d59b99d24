/*
 * Binds the pause-subscription screen to a PausePeriodFragment and routes its two taps through
 * SubscriptionFlow's static state. The constructor maps six view slots, tags title and subtitle
 * with the bold font and builds one SwitchingClickListener per flag. It then calls invalidateAll
 * so the next executeBindings attaches them. The pause path picks a payment provider by comparing
 * SubscriptionFlow.retryCount with the provider constants. The cancel path first checks
 * SubscriptionFlow.hasPendingChange and the period of SubscriptionFlow.productId. Both paths do
 * nothing while viewModel is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.RtlBaseActivity;
import binding.BindingUtils;
import app.callback.DispatchingCallback;
import app.callbacks3.FragmentTransactions;
import app.cancel.feedback.PausePeriodFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.persistence.ReaderUtils;
import app.network.ApiFactory;
import app.offer.RedeemOneMonthFragment;
import app.parcel.CancellationReason;
import app.payment.SubscriptionFlow;
import app.util4.AppUtils;
import retrofit2.Call;
import cancellation.SemiTransInfoFragment;
import cancellation.SubscribeResultFragment;
import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.DeferPaymentRequest;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.model.common.PaymentPeriod;
import com.bellador.app.ui.custom_view.headers.HeaderView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the pause-subscription screen. Flag 1 from the subtitle pauses the subscription for the
 * selected period. Flag 2 from the title leads to cancellation or to the one-month offer.
 */
public final class PauseSubscriptionBinding extends BaseHeaderListBinding implements ClickHandler {
    /**
     * Slots 3 to 5 come from these ids; slots 0, 1 and 2 are read in the constructor as the root
     * layout, subtitle and title.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public final SwitchingClickListener subtitleClickListener;
    public final SwitchingClickListener titleClickListener;
    public long mDirtyFlags;

    static {
        idToIndex.put(R.id.header, 3);
        idToIndex.put(R.id.sub_title, 4);
        idToIndex.put(R.id.pause_rv, 5);
    }

    public PauseSubscriptionBinding(View root) {
        // Six slots, one more than the highest index 5.
        this(root, mapBindings(root, 6, null, idToIndex));
    }

    private PauseSubscriptionBinding(View root, Object[] objs) {
        // Argument order is title (slot 2), subtitle (slot 1), header, list; the two TextViews
        // would still compile if swapped.
        super(null, root, (TextView) objs[2], (TextView) objs[1], (HeaderView) objs[3], (RecyclerView) objs[5]);
        // All bits set until invalidateAll at the end of the constructor replaces them with 2.
        this.mDirtyFlags = -1L;
        int i = R.string.font_bold;
        BindingUtils.setFontTag(titleView, R.string.font_bold);
        BindingUtils.setFontTag(subtitleView, i);
        final ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag(null);
        final TextView textView = (TextView) objs[4];
        setRootTag(root);
        subtitleClickListener = new SwitchingClickListener(this, 1, 0);
        titleClickListener = new SwitchingClickListener(this, 2, 0);
        // Called last so both listeners exist before the first executeBindings reads bit 0x2.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The listeners are attached only when bit 0x2 was set, which invalidateAll() always does.
        if ((l & 0x2L) != 0) {
            titleView.setOnClickListener(titleClickListener);
            subtitleView.setOnClickListener(subtitleClickListener);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int flag) {
        // Flags other than 1 and 2 fall through with no action.
        if (flag != 1) {
            if (flag == 2) {
                PausePeriodFragment pausePeriodFragment = viewModel;
                if (pausePeriodFragment != null) {
                    SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
                    // The offer path needs both a pending change and a product whose period is not
                    // yearly. For example, a pending change on a yearly product goes to
                    // cancelSubscription instead.
                    if (SubscriptionFlow.hasPendingChange && app.billing4.AppUtils.getPeriodFromPackageId(SubscriptionFlow.productId) != PaymentPeriod.INSTANCE.getYEARLY()) {
                        // The pause fragment is removed before the offer is built, so it is gone
                        // even if no transaction can be started below.
                        ReaderUtils.removeFragment(pausePeriodFragment);
                        FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(pausePeriodFragment.requireActivity());
                        androidx.fragment.app.a_2 fragmentTransaction;
                        if (fragmentActivity == null) {
                            fragmentTransaction = null;
                        } else {
                            FragmentManager fm = fragmentActivity.getSupportFragmentManager();
                            fragmentTransaction = FragmentTransactions.beginTransaction(fm, fm);
                            // The animation resources are passed only when the activity is not
                            // e-ink supported.
                            if (!AppUtils.isEInkSupported(fragmentActivity)) {
                                fragmentTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                            }
                            fragmentTransaction.d(null);
                        }
                        if (fragmentTransaction != null) {
                            com.google.gson.internal.e_2 redeemOneMonthFragment = RedeemOneMonthFragment.Companion;
                            // The offer fragment is placed in android.R.id.content with the
                            // wantsToStopRenewal reason.
                            fragmentTransaction.e(android.R.id.content,
                                    app.offer.RedeemOneMonthFragment.newInstance(CancellationReason.wantsToStopRenewal, true, "", false, ""),
                                    null, 1);
                            fragmentTransaction.j(true);
                        }
                    } else {
                        // Otherwise the subscription is cancelled with the base activity, the
                        // current retryCount and this fragment.
                        SubscriptionFlow.cancelSubscription(pausePeriodFragment.requireBaseActivity(), SubscriptionFlow.retryCount, pausePeriodFragment);
                    }
                }
            }
        } else {
            PausePeriodFragment pausePeriodFragment = viewModel;
            if (pausePeriodFragment != null) {
                final SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
                final RtlBaseActivity context = pausePeriodFragment.requireBaseActivity();
                // retryCount is copied once, so every provider comparison below uses the same
                // value even if SubscriptionFlow changes meanwhile.
                final int retryCount = SubscriptionFlow.retryCount;
                // The period sent in the pause request is the option chosen in the fragment.
                final int period = pausePeriodFragment.pauseOption;
                // Stripe and PayPal are paused through the app's API: the info screen is shown
                // first and the request follows.
                if (retryCount == SubscriptionDetailsResponse.Companion.getSTRIPE() || retryCount == SubscriptionDetailsResponse.Companion.getPAYPAL()) {
                    FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(context);
                    androidx.fragment.app.a_2 fragmentTransaction;
                    if (fragmentActivity == null) {
                        fragmentTransaction = null;
                    } else {
                        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
                        fragmentTransaction = FragmentTransactions.beginTransaction(fm, fm);
                        if (!AppUtils.isEInkSupported(fragmentActivity)) {
                            fragmentTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                        }
                        fragmentTransaction.d(null);
                    }
                    if (fragmentTransaction != null) {
                        int defaultId = SemiTransInfoFragment.DEFAULT_VALUE;
                        // The info fragment goes over android.R.id.content, tagged with
                        // SubscribeResultFragment.DEFAULT_SCALE.tag().
                        fragmentTransaction.e(android.R.id.content,
                                cancellation.SemiTransInfoFragment.newInstance(true, false, false, false, false),
                                SubscribeResultFragment.DEFAULT_SCALE.tag(), 1);
                        fragmentTransaction.j(true);
                    }
                    Call<String> deferRequest = null;
                    // Each provider has its own endpoint, and both get the same
                    // DeferPaymentRequest built from period.
                    if (retryCount == SubscriptionDetailsResponse.Companion.getSTRIPE()) {
                        deferRequest = ApiFactory.getDefaultApi(context).pauseStripePayment(new DeferPaymentRequest(period));
                    } else if (retryCount == SubscriptionDetailsResponse.Companion.getPAYPAL()) {
                        deferRequest = ApiFactory.getDefaultApi(context).pausePaypalPayment(new DeferPaymentRequest(period));
                    }
                    // Guards the enqueue below; it throws NullPointerException if neither provider
                    // branch assigned a call.
                    Intrinsics.checkNotNull(deferRequest);
                    DispatchingCallback dispatchingCallback = new DispatchingCallback(pausePeriodFragment, 24);
                    // enqueue is asynchronous, so onClick returns before the response, and the
                    // info screen is already showing when DispatchingCallback handles it.
                    deferRequest.enqueue(dispatchingCallback);
                    return;
                } else if (retryCount == SubscriptionDetailsResponse.Companion.getGOOGLE()) {
                    // For Google billing no request is made; the user is sent to the Play Store
                    // subscription page for productId.
                    SubscriptionFlow.openPlayStoreSubscriptions(context, SubscriptionFlow.productId);
                    return;
                } else {
                    // Any other provider ends here with no screen and no request.
                    SubscriptionDetailsResponse.Companion.getHUAWEI();
                }
            }
        }
    }
}
