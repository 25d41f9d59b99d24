/*
 * Result screen shown after a Zaltevex payment order is prepared or a free trial starts. onCreate
 * copies the arguments into fields, with "" or false when a key is missing. setupViews, which
 * needs those fields, fills the texts for either the trial or the payment case, hides the payment
 * details for e-wallets and posts a reloaduser event. Back pops the screen and goes to the home
 * tab.
 */
package app.checkout;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bellador.app.R;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.basefragment.BaseFragment;
import app.book.navigation.AppNavigator;
import app.book.navigation.FontHelper;
import app.databinding2.FragmentZaltevexResultBinding;
import app.databinding2.SubscribeResultBinding;
import app.genericpage.BookDetailsFragmentFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ZaltevexResultFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public FragmentZaltevexResultBinding binding;
    /**
     * Read with getLong and no default, so a missing argument gives 0; passed on to
     * buildDescription.
     */
    public long expiryMillis;
    /**
     * When true, setupViews hides the title and the layout container.
     */
    public boolean isEWallet;
    public boolean isFreeTrial;
    /**
     * These strings start at "" and are then replaced in onCreate by argument values, which also
     * default to "".
     */
    public String amountToPay = "";
    public String zaltevexServiceNumber = "";
    public String referenceNumber = "";
    /** The screen opens only once a payment order is made or a trial has started, so its action leads home. */
    public final boolean isSuccess = true;

    /**
     * Pops this fragment first, then goes home: a free trial resets to the home tab, while a
     * payment opens it through requireContext, which throws if the fragment is no longer attached.
     * Returns true, so the back press counts as handled.
     */
    public final boolean handleBack() {
        popBackStackSafely();
        if (this.isFreeTrial) {
            AppNavigator.resetToHomeTab(getContext());
        } else {
            AppNavigator.openHomeTab(requireContext());
        }
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zaltevex_result;
    }

    @Override
    public final void setupViews() {
        this.binding = (FragmentZaltevexResultBinding) requireBinding();
        SubscribeResultBinding localBinding = (SubscribeResultBinding) getBinding();
        localBinding.fragment = this;
        synchronized (localBinding) {
            localBinding.dirtyFlags |= 1L;
        }
        localBinding.notifyChange();
        localBinding.requestRebind();
        // A trial keeps the animation and header. A payment order hides them with INVISIBLE, which
        // keeps their space in the layout, and shows the icon instead.
        if (this.isFreeTrial) {
            getBinding().priceView.setText(getString(R.string.your_free_tria_started));
            getBinding().actionButton.setText(getString(R.string.start_reading));
        } else {
            getBinding().animationView.setVisibility(View.INVISIBLE);
            getBinding().priceView.setText(getString(R.string.your_payment_order_has_been_prepared));
            getBinding().actionButton.setText(getString(R.string.go_to_main_page));
            getBinding().iconView.setVisibility(View.VISIBLE);
            getBinding().headerView.setVisibility(View.INVISIBLE);
        }
        // The reference number is the subtitle in both cases, and is empty when the argument was
        // missing.
        getBinding().subtitleView.setText(this.referenceNumber);
        // GONE, unlike INVISIBLE above, also frees the space these views took.
        if (this.isEWallet) {
            getBinding().titleView.setVisibility(View.GONE);
            getBinding().layoutContainer.setVisibility(View.GONE);
        }
        // The description comes from the expiry, the e-wallet flag, the amount and the service
        // number, all copied in onCreate.
        getBinding().descriptionView.setText(BookDetailsFragmentFactory.buildDescription(this.expiryMillis, this.isEWallet, this.amountToPay, this.zaltevexServiceNumber));
        // Posted on the default EventBus each time the views are set up.
        EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloaduser));
        FontHelper.applyToViewGroup((ViewGroup) getBinding().root);
    }

    /**
     * Throws an UninitializedPropertyAccessException naming "bi" when called before setupViews.
     */
    public final FragmentZaltevexResultBinding getBinding() {
        FragmentZaltevexResultBinding subscribeBinding = this.binding;
        if (subscribeBinding != null) {
            return subscribeBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isFreeTrial = requireArguments().getBoolean("isFreeTrialArg", false);
        String string = requireArguments().getString("amountToPayArg", "");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(amountToPayArg,\"\")");
        this.amountToPay = string;
        this.expiryMillis = requireArguments().getLong("expiryInMillArg");
        String string2 = requireArguments().getString("zaltevexServiceNumberArg", "");
        Intrinsics.checkNotNullExpressionValue(string2, "requireArguments().getSt…zaltevexServiceNumberArg,\"\")");
        this.zaltevexServiceNumber = string2;
        String string3 = requireArguments().getString("referenceNumberArg", "");
        Intrinsics.checkNotNullExpressionValue(string3, "requireArguments().getSt…ng(referenceNumberArg,\"\")");
        this.referenceNumber = string3;
        this.isEWallet = requireArguments().getBoolean("isEWalletsArg", false);
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    public final int getViewType() {
        return DEFAULT_VALUE;
    }
}
