/*
 * Binds the subscription-offer layout to a RedeemOneMonthFragment. Two SwitchingClickListener
 * objects, with ids 1 and 2, are attached to the title and description text views on each pass
 * after invalidateAll. handleListenerAction(1) branches on isRedeemOneMonthFree. On the paid path,
 * it passes a new SemiTransInfoFragment to a transaction and enqueues a deferred-payment request
 * chosen by SubscriptionFlow.retryCount. On the free path, it does the same with the fragment and
 * enqueues a redeem-offer request built from the view model. handleListenerAction(2) hands the
 * activity and retryCount to SubscriptionFlow.cancelSubscription. Both do nothing while fragment
 * is null.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.DeferPaymentRequest;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.ui.custom_view.headers.HeaderView;

import api.ApiCall;
import app.base.RtlBaseActivity;
import app.callbacks3.FragmentTransactions;
import app.offer.ApiCallback;
import app.offer.RedeemOfferViewModel;
import app.offer.RedeemOneMonthFragment;
import app.network.ApiFactory;
import app.payment.SubscriptionFlow;
import app.report.ApiCallbackHandler;
import app.util4.AppUtils;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import binding.BindingUtils;
import cancellation.SemiTransInfoFragment;
import cancellation.SubscribeResultFragment;

public final class SubscriptionOfferBinding extends HeaderContentBinding implements ClickHandler {
    /** The bound RedeemOneMonthFragment, as its screen sets it. */
    public app.offer.RedeemOneMonthFragment fragment;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final SwitchingClickListener closeClickListener;
    public final SwitchingClickListener paymentClickListener;
    public long dirtyFlags;

    static {
        // Indexes 3 to 7 of the eight-slot array. Slots 0 to 2 have no entry here, yet the
        // constructor reads them as the root and two text views.
        viewIdMap.put(R.id.header, 3);
        viewIdMap.put(R.id.offer_layout, 4);
        viewIdMap.put(R.id.offer_title, 5);
        viewIdMap.put(R.id.offer_sub_title, 6);
        viewIdMap.put(R.id.gift, 7);
    }

    @SuppressWarnings("WeakerAccess")
    public SubscriptionOfferBinding(View root) {
        // 8 is one past the highest mapped index, 7.
        this(root, mapBindings(root, 8, null, viewIdMap));
    }

    private SubscriptionOfferBinding(View root, Object[] views) {
        super(null, root,
                (TextView) views[2], (TextView) views[1],
                (HeaderView) views[3], (ConstraintLayout) views[4],
                (TextView) views[6], (TextView) views[5]);
        dirtyFlags = -1L;

        TextView textView1 = super.titleText;
        // titleText gets the bold font and later the close listener. descriptionText has its tag
        // cleared and later gets the payment listener.
        BindingUtils.setFont(textView1, R.string.font_bold);
        TextView textView2 = super.descriptionText;
        textView2.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the cases of handleListenerAction. Both listeners are made after
        // setRootTag and before invalidateAll, so the first pass attaches non-null listeners.
        closeClickListener = new SwitchingClickListener(this, 2, 0);
        paymentClickListener = new SwitchingClickListener(this,  1, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is the only flag used here. It is set by invalidateAll(), so listeners are attached once per
        // invalidateAll() call.
        if ((j & 2) != 0) {
            super.titleText.setOnClickListener(this.closeClickListener);
            super.descriptionText.setOnClickListener(this.paymentClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigns 2 outright, replacing the -1 set in the constructor.
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void handleListenerAction(int id) {
        switch (id) {
            case 1: { // paymentClickListener
                RedeemOneMonthFragment redeemOneMonthFragment = this.fragment;
                if (redeemOneMonthFragment != null) {
                    RtlBaseActivity rtlBaseActivity;
                    int i;
                    // A paid offer defers the payment with the current provider, while a free
                    // month is redeemed directly.
                    if (!redeemOneMonthFragment.isRedeemOneMonthFree) {
                        SubscriptionFlow subscriptionFlow1 = SubscriptionFlow.instance;
                        rtlBaseActivity = redeemOneMonthFragment.requireBaseActivity();
                        // retryCount is a static field, compared below against the STRIPE, PAYPAL
                        // and GOOGLE values.
                        i = SubscriptionFlow.retryCount;

                        a_2 actFragTransaction = null;
                        // asFragmentActivity may return null. In that case no transaction is
                        // built, but the request below is still sent.
                        FragmentActivity activity = AppUtils.asFragmentActivity(rtlBaseActivity);
                        if (activity != null) {
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            actFragTransaction = FragmentTransactions.newTransaction(fragmentManager, fragmentManager);
                            // The four animation resources are passed to g only when
                            // AppUtils.isEInkSupported returns false.
                            if (!AppUtils.isEInkSupported(activity)) {
                                actFragTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                            }
                            actFragTransaction.d(null);
                        }
                        if (actFragTransaction != null) {
                            int mode = SemiTransInfoFragment.DEFAULT_VALUE;
                            // The fifth flag passed to newInstance is false here and true on the
                            // free path; the other four flags match.
                            actFragTransaction.e(android.R.id.content,
                                    cancellation.SemiTransInfoFragment.newInstance(true, false, false, false, false),
                                    SubscribeResultFragment.DEFAULT_SCALE.tag(), 1);
                            actFragTransaction.j(true);
                        }
                        SubscriptionDetailsResponse.Companion companion2 = SubscriptionDetailsResponse.Companion;
                        ApiCall apiCall;
                        // Each of the three values selects its own defer endpoint, with a
                        // DeferPaymentRequest built from 1. Any other value leaves apiCall null,
                        // so no request is sent.
                        if (i == companion2.getSTRIPE()) {
                            DeferPaymentRequest deferPaymentRequest = new DeferPaymentRequest(1);
                            apiCall = uy.h_2.of(ApiFactory.getDefaultApi(rtlBaseActivity).deferStripePayment(deferPaymentRequest));
                        } else if (i == companion2.getPAYPAL()) {
                            DeferPaymentRequest deferPaymentRequest = new DeferPaymentRequest(1);
                            apiCall = uy.h_2.of(ApiFactory.getDefaultApi(rtlBaseActivity).deferPaypalPayment(deferPaymentRequest));
                        } else if (i == companion2.getGOOGLE()) {
                            DeferPaymentRequest deferPaymentRequest = new DeferPaymentRequest(1);
                            apiCall = uy.h_2.of(ApiFactory.getDefaultApi(rtlBaseActivity).deferGooglePayment(deferPaymentRequest));
                        } else {
                            apiCall = null;
                        }
                        if (apiCall != null) {
                            // The handler is built with 8, the fragment and the activity.
                            apiCall.enqueue(new ApiCallbackHandler(8, redeemOneMonthFragment, rtlBaseActivity));
                        }

                    } else {
                        // This path uses getActivity(), which can be null. When it is null, the
                        // transaction is skipped but the redeem request is still sent.
                        FragmentActivity activity = AppUtils.asFragmentActivity(redeemOneMonthFragment.getActivity());
                        ApiCall clickResultCall;
                        a_2 resultFragTransaction = null;
                        if (activity != null) {
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            resultFragTransaction = FragmentTransactions.newTransaction(fragmentManager, fragmentManager);
                            if (!AppUtils.isEInkSupported(activity)) {
                                resultFragTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                            }
                            resultFragTransaction.d(null);
                        }
                        if (resultFragTransaction != null) {
                            int mode = SemiTransInfoFragment.DEFAULT_VALUE;
                            resultFragTransaction.e(android.R.id.content,
                                    cancellation.SemiTransInfoFragment.newInstance(true, false, false, false, true),
                                    SubscribeResultFragment.DEFAULT_SCALE.tag(), 1);
                            resultFragTransaction.j(true);
                        }
                        RedeemOfferViewModel viewModel = redeemOneMonthFragment.getViewModel();
                        // getClass() throws NullPointerException if getViewModel() returned null,
                        // before any request is built.
                        viewModel.getClass();
                        // The request uses the application context rather than the activity.
                        Context context = MainApplication.appContext;
                        // offerMonths and offerDiscount are read from the view model as they
                        // stand, and ApiCallback is built with the view model and 1.
                        clickResultCall = uy.h_2.of(ApiFactory.getDefaultApi(context).redeemOffer(viewModel.offerMonths, viewModel.offerDiscount));
                        clickResultCall.enqueue(new ApiCallback(viewModel, 1));
                    }
                }
                break;
            }
            case 2: { // closeClickListener
                RedeemOneMonthFragment redeemOneMonthFragment = this.fragment;
                if (redeemOneMonthFragment != null) {
                    SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
                    RtlBaseActivity rtlBaseActivity = redeemOneMonthFragment.requireBaseActivity();
                    int i = SubscriptionFlow.retryCount;
                    // The activity, the current retryCount and the fragment go to
                    // cancelSubscription unchanged.
                    SubscriptionFlow.cancelSubscription(rtlBaseActivity, i, redeemOneMonthFragment);
                }
                break;
            }
        }
    }


}
