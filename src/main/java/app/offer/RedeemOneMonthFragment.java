/*
 * Shows a retention offer during subscription cancellation. newInstance packs the cancel reason,
 * pause eligibility, reason text, free-month flag and an offer string into arguments, and onCreate
 * reads them back into the view model's discount and months. setupViews binds the views and
 * observes the view model's two LiveData through RedeemOfferCallback. When isRedeemOneMonthFree is
 * set, it also shows placeholder details and requests the real ones, which ApiCallback delivers
 * through the LiveData. onSecondaryAction removes this fragment and opens the cancel fragment
 * built by BookDetailsFragmentFactory.
 */
package app.offer;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.offer.OfferRedemptionDetails;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;

import java.util.List;

import lx.q_2;

import app.databinding2.HeaderContentBinding;
import app.databinding2.SubscriptionOfferBinding;

import app.util6.ApiErrorHandler;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks3.FragmentTransactions;

import app.listener.RetentionOfferScreen;
import app.listener.LibraryActionListener;
import app.network.ApiFactory;
import app.basefragment.BaseFragment;
import app.genericpage.BookDetailsFragmentFactory;
import app.subscribe.RemainingDaysCancelFragment;
import app.parcel.CancellationReason;
import app.ui.util.BackActionListener;
import app.callback.FunctionObserver;
import app.persistence.ReaderUtils;
import app.payment.SubscriptionFlow;
import app.util4.AppUtils;
import app.contest.ViewModelInitializer;

public final class RedeemOneMonthFragment extends BaseFragment implements BackActionListener, LibraryActionListener, RetentionOfferScreen {

    /** The offer screen shown for cancel reason cancelReasonType; offerDetails reads "discount-months". */
    public static RedeemOneMonthFragment newInstance(CancellationReason cancelReasonType, boolean isEligibleForPause, String cancelReasonText, boolean isRedeemOneMonthFree, String offerDetails) {
        RedeemOneMonthFragment fragment = new RedeemOneMonthFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads, including the spelling
        // isEligableForPauseArg used in both places.
        args.putBoolean("isRedeemOneMonthFreeArg", isRedeemOneMonthFree);
        args.putParcelable("cancelReasonTypeArg", cancelReasonType);
        args.putString("cancelReasonTextArg", cancelReasonText);
        args.putBoolean("isEligableForPauseArg", isEligibleForPause);
        args.putString("offerDetails", offerDetails);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Assigned in setupViews; getBinding throws until then.
     */
    public HeaderContentBinding bi;
    public CancellationReason cancelReasonType;
    public String cancelReasonText;
    /**
     * onCreate overwrites this from the arguments, and a missing key reads as false there.
     */
    public boolean isRedeemOneMonthFree = true;
    /**
     * Created on the first getViewModel call, so the values set in onCreate and the request sent
     * in setupViews use the same instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, 17));
    public boolean isEligibleForPause;
    public static final com.google.gson.internal.e_2 Companion = new com.google.gson.internal.e_2(6, 0);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_get_free_month;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        // The binding from requireBinding is cast to HeaderContentBinding and then to
        // SubscriptionOfferBinding, so it must be of a type that satisfies both casts.
        bi = (HeaderContentBinding) requireBinding();
        SubscriptionOfferBinding subscriptionBinding = (SubscriptionOfferBinding) getBinding();
        subscriptionBinding.fragment = this;
        // The flag change is made under the binding's monitor. notifyChange and requestRebind
        // follow so the new fragment variable gets bound.
        synchronized (subscriptionBinding) {
            subscriptionBinding.dirtyFlags |= 1L;
        }
        subscriptionBinding.notifyChange();
        subscriptionBinding.requestRebind();
        // Header back presses go to this fragment through the BackActionListener it implements.
        getBinding().header.setOnHeaderBack(this);

        // Both observers are tied to this fragment's view lifecycle, and they are registered
        // before the request below is sent.
        LiveData redemptionDetails = getViewModel().redemptionDetailsLiveData;
        RedeemOfferCallback detailsCallback = new RedeemOfferCallback(this, 0);
        redemptionDetails.observe(getViewLifecycleOwner(), new FunctionObserver(14, detailsCallback));
        LiveData redeemResult = getViewModel().redeemResultLiveData;
        RedeemOfferCallback resultCallback = new RedeemOfferCallback(this, 1);
        redeemResult.observe(getViewLifecycleOwner(), new FunctionObserver(14, resultCallback));
        if (isRedeemOneMonthFree) {
            // A blank OfferRedemptionDetails fills the texts until the real details arrive through
            // the observer registered above.
            bindRedemptionDetails(new OfferRedemptionDetails());
            showLoading(false);
            RedeemOfferViewModel viewModel = getViewModel();
            viewModel.getClass();
            Context appContext = MainApplication.appContext;
            Intrinsics.checkNotNull(appContext);
            // Sends the offerMonths and offerDiscount set in onCreate, both 0 when no offer string
            // was given. On failure, ApiCallback retries every 500 ms.
            ApiFactory.getDefaultApi(appContext).getRedemptionDetails(viewModel.offerMonths, viewModel.offerDiscount).enqueue(new ApiCallback(viewModel, 0));
        }
        TextView textView = getBinding().confrimAndCancel;
        Intrinsics.checkNotNullExpressionValue(textView, "bi.confrimAndCancel");
        com.bumptech.glide.g_2.o0(textView);
        TextView textView2 = getBinding().getOfferButton;
        Intrinsics.checkNotNullExpressionValue(textView2, "bi.getOfferButton");
        com.bumptech.glide.g_2.o0(textView2);
        // The free-month variant hides the confirm-and-cancel button. Otherwise the container is
        // hidden only when SubscriptionFlow.retryCount equals the constant read from
        // SubscriptionDetailsResponse.Companion.
        if (isRedeemOneMonthFree) {
            getBinding().confrimAndCancel.setVisibility(View.GONE);
        } else if (SubscriptionFlow.retryCount == SubscriptionDetailsResponse.Companion.getHUAWEI()) {
            getBinding().container.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the redemption page's header, description, title and button label into the header
     * title, left text, right text and offer button. getRedemptionPage is called once per field
     * and must return a non-null page each time.
     */
    public final void bindRedemptionDetails(OfferRedemptionDetails details) {
        HeaderContentBinding binding = getBinding();
        String header = details.getRedemptionPage().getHeader();
        binding.header.setTitle(header);
        String description = details.getRedemptionPage().getDescription();
        binding.leftText.setText(description);
        String title = details.getRedemptionPage().getTitle();
        binding.rightText.setText(title);
        String actionButtonLabel = details.getRedemptionPage().getActionButtonLabel();
        binding.getOfferButton.setText(actionButtonLabel);
    }

    public final boolean onBackPressed() {
        return false;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before setupViews assigns bi.
     */
    public final HeaderContentBinding getBinding() {
        HeaderContentBinding binding = bi;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return binding;
    }

    public final RedeemOfferViewModel getViewModel() {
        return (RedeemOfferViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing flag reads as false, which skips the placeholder and the details request in
        // setupViews.
        isRedeemOneMonthFree = requireArguments().getBoolean("isRedeemOneMonthFreeArg");
        Parcelable parcelable = requireArguments().getParcelable("cancelReasonTypeArg");
        // The cancel reason argument is required, and onCreate throws when it is absent.
        Intrinsics.checkNotNull(parcelable);
        cancelReasonType = (CancellationReason) parcelable;
        String reasonText = requireArguments().getString("cancelReasonTextArg");
        // Missing reason text is stored as an empty string, so cancelReasonText is never null
        // after onCreate.
        if (reasonText == null) {
            reasonText = "";
        }
        cancelReasonText = reasonText;
        isEligibleForPause = requireArguments().getBoolean("isEligableForPauseArg");
        String offerDetailsArg = requireArguments().getString("offerDetails");
        if (offerDetailsArg == null) {
            offerDetailsArg = "";
        }
        // An empty or missing offer string leaves offerDiscount and offerMonths unchanged, which
        // is 0 for a new view model.
        if (offerDetailsArg.length() > 0) {
            List parts = q_2.D0(offerDetailsArg, new String[]{"-"}, 0, 6);
            xy.c_2.a.a("IANX " + parts);
            // The first part is parsed as a float and truncated toward zero, so "12.9" gives 12. A
            // non-numeric part throws NumberFormatException, and a list shorter than two makes
            // get(1) throw.
            getViewModel().offerDiscount = (int) Float.parseFloat((String) parts.get(0));
            getViewModel().offerMonths = Integer.parseInt((String) parts.get(1));
        }

    }

    @Override
    public final void onSecondaryAction() {
        // This fragment is removed before the replacement transaction is built.
        ReaderUtils.removeFragment(this);
        FragmentActivity activity = AppUtils.asFragmentActivity(requireActivity());
        androidx.fragment.app.a_2 transaction;
        // When asFragmentActivity returns null, no transaction is made and nothing else happens.
        if (activity == null) {
            transaction = null;
        } else {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
            // Enter and exit animations are set only when isEInkSupported returns false.
            if (!AppUtils.isEInkSupported(activity)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            transaction.d(null);
        }
        if (transaction != null) {
            BookDetailsFragmentFactory factory = RemainingDaysCancelFragment.factory;
            boolean eligibleForPause = this.isEligibleForPause;
            CancellationReason reasonType = cancelReasonType;
            if (reasonType == null) {
                // cancelReasonType is assigned in onCreate, so it is null only if onCreate has not
                // run.
                Intrinsics.throwUninitializedPropertyAccessException("cancelReasonType");
                throw null;
            }
            // The new fragment gets true, the stored pause eligibility, the cancel reason and an
            // empty string.
            transaction.e(android.R.id.content, BookDetailsFragmentFactory.newInstance(true, eligibleForPause, reasonType, ""), null, 1);
            transaction.j(true);
        }
    }

    @Override
    public final void onPrimaryAction() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Only shows the cancel-failed message; no request is sent from here.
        ApiErrorHandler.showMessage(context, R.string.error_message_cancel_failed);
    }

    public final int getScreenMode() {
        return 0;
    }
}
