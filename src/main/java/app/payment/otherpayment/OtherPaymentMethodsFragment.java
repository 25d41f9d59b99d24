/*
 * Shows the alternative payment methods for a subscription package, either as a draggable sheet or
 * as a full-height page. onCreate copies the fragment arguments into OtherPaymentMethodsViewModel.
 * setupViews then reads that state to choose the title, description, help text and button, starts
 * the country fetch, and installs the layout listeners that fill contentHeight and
 * savedContentHeight. setupViews depends on onCreate having run, because getOtherPaymentRequest
 * throws while the request is unset. Results come back through the view model's three
 * SingleLiveEvent fields, which are observed with CheckoutCallback ids 0 to 2.
 */
package app.payment.otherpayment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import actions.ClickAction;

import app.audiobook.library.SortOptionSelectionListener;
import app.banner.GlobalLayoutListener;
import app.basefragment.BaseFragment;
import app.book.navigation.FontHelper;
import app.callback.FunctionObserver;
import app.contest.LazyInitializer;
import app.databinding2.CheckoutBinding;
import app.databinding2.FragmentOtherPaymentMethodsBindingImpl;
import app.livedata.SingleLiveEvent;
import app.loader.ViewHelper;
import app.parcel.ActionSource;
import app.payment.CountryProvider;
import app.payment.option.PaymentOptionAdapter;
import app.payment.option.ScreenTrackable;
import app.persistence.ReaderUtils;
import app.text.ImageBuildTask;
import app.ui.touch.DragState;
import app.util2.AppHelpers;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.common.subs.SubscriptionPackage;

import java.util.ArrayList;

import spans2.SpanSpec;
import spans2.SpannedBuilder;

import spanutils.SpanUtils;

import kotlin.Lazy;

import tw.Intrinsics;

public final class OtherPaymentMethodsFragment extends BaseFragment implements ScreenTrackable {
    public static final com.google.gson.internal.f_2 FORMATTER = new com.google.gson.internal.f_2(11, 0);
    /** FORMATTER under the companion name that ImageBuildTask reads it by. */
    public static final com.google.gson.internal.f_2 Companion = FORMATTER;
    public PaymentOptionAdapter tracker;
    /**
     * contentHeight holds rootLayout's height and savedContentHeight holds itemsList's
     * layout-param height. LayoutSetupListener writes both after layout, so they stay 0 until
     * then.
     */
    public int contentHeight;
    public int savedContentHeight;
    /**
     * Set at the start of setupViews. getBinding throws while it is still null.
     */
    public CheckoutBinding binding37;
    public final Lazy viewModel = sl.a_2.P(new LazyInitializer(this, 18));

    @Override // app.basefragment.BaseFragment
    public final int getMenuRes() {
        return 0;
    }

    /**
     * Removes this fragment itself and returns true, so the back press counts as handled and goes
     * no further.
     */
    public final boolean onBackPressed() {
        ReaderUtils.removeFragment(this);
        return true;
    }

    @Override // app.basefragment.BaseFragment
    public final int getLayoutId() {
        return R.layout.fragment_other_payment_methods;
    }

    @Override // app.payment.option.ScreenTrackable
    public final String getScreenName() {
        return null;
    }

    @Override // app.basefragment.BaseFragment
    public final void setupViews() {
        // The binding is cached first because every getBinding call below throws until binding37
        // is set.
        binding37 = (CheckoutBinding) requireBinding();
        // The same binding is cast to its implementation class and given this fragment as its
        // variable. Setting dirty bit 1 under the binding's lock and then requesting a rebind
        // makes it re-evaluate the expressions that use the fragment.
        FragmentOtherPaymentMethodsBindingImpl paymentMethodsBinding = (FragmentOtherPaymentMethodsBindingImpl) getBinding();
        paymentMethodsBinding.fragment = this;
        synchronized (paymentMethodsBinding) {
            paymentMethodsBinding.dirtyFlags |= 1L;
        }
        paymentMethodsBinding.notifyChange();
        paymentMethodsBinding.requestRebind();
        FontHelper.applyToViewGroup((ViewGroup) getBinding().root);
        OtherPaymentMethodsViewModel viewModel = getViewModel();
        String currentCountry = viewModel.currencyCode;
        SingleLiveEvent singleLiveEvent = viewModel.errorLiveData;
        ArrayList arrayList = CountryProvider.pendingCallbacks;
        // The fetch is keyed by the currency code from the arguments and receives errorLiveData,
        // which this method observes at its end.
        CountryProvider.fetchCountry(currentCountry, singleLiveEvent);
        // Content is shown and the loading animation hidden straight away, before any data has
        // arrived.
        getBinding().rootLayout.setVisibility(View.VISIBLE);
        getBinding().loadingAnimation.setVisibility(View.GONE);
        CheckoutBinding binding = getBinding();
        OtherPaymentMethodsViewModel viewModel2 = getViewModel();
        // The title is chosen in this order. Direct Stripe payment wins first, then Google
        // fail-over or a non-empty forcedMethods list, then a free trial when frameTimestamp is
        // nonzero; otherwise the default title stays. Example: isGoogleFailOver true and
        // deservesFreeTrial true gives the_payment_methods.
        int i = R.string.the_other_payment_methods;
        if (viewModel2.isDirectStripePayment) {
            i = R.string.subscribe_using_credit_card;
        } else if (viewModel2.isGoogleFailOver || !viewModel2.getOtherPaymentRequest().forcedMethods.isEmpty()) {
            i = R.string.the_payment_methods;
        } else if (viewModel2.deservesFreeTrial && ViewHelper.frameTimestamp != 0) {
            i = R.string.begin_free_trial;
        }
        binding.totalView.setText(i);
        Button button = getBinding().actionButton;
        Intrinsics.checkNotNullExpressionValue(button, "bi.actionButton");
        com.bumptech.glide.g_2.o0(button);
        CharSequence charSequence = getViewModel().getOtherPaymentRequest().customMessage;
        // A non-null, non-empty custom message hides the price layout and sets a fixed light
        // background. The message, with the price inserted, then becomes the description.
        if (charSequence != null && charSequence.length() != 0) {
            getBinding().rootLayout.setBackgroundColor(Color.parseColor("#F5F3EF"));
            getBinding().priceLayout.setVisibility(View.GONE);
            CheckoutBinding binding4 = getBinding();
            OtherPaymentMethodsViewModel viewModel3 = getViewModel();
            CharSequence customMessage = viewModel3.getOtherPaymentRequest().customMessage;
            Intrinsics.checkNotNull(customMessage);
            // The PACKAGE_NOTE placeholder in the custom message is replaced by the price text
            int noteIndex = lx.q_2.m0(customMessage, "PACKAGE_NOTE", 0, false, 6);
            CharSequence description;
            // A negative noteIndex shows the custom message as it is.
            if (noteIndex < 0) {
                description = customMessage;
            } else {
                CharSequence customMessage2 = viewModel3.getOtherPaymentRequest().customMessage;
                Intrinsics.checkNotNull(customMessage2);
                // The cast requires customMessage to be a SpannableStringBuilder. replace edits
                // that builder in place and returns it, so after this call the stored request's
                // message already holds the price text instead of the placeholder.
                SpannableStringBuilder builder = (SpannableStringBuilder) customMessage2;
                CharSequence customMessage3 = viewModel3.getOtherPaymentRequest().customMessage;
                Intrinsics.checkNotNull(customMessage3);
                // The end is found by searching again and adding 12, the length of "PACKAGE_NOTE".
                // For a placeholder at index 5, characters 5 to 17 are replaced by the price text.
                description = builder.replace(noteIndex, lx.q_2.m0(customMessage3, "PACKAGE_NOTE", 0, false, 6) + 12, viewModel3.buildPriceText());
                Intrinsics.checkNotNullExpressionValue(description, "otherPaymentRequest.cust\u2026      ,getPackageLabel())");
            }
            binding4.descriptionView.setText(description);
            // Variant 0 only captures heights after layout and has no slide-in, so the root stays
            // fully opaque here.
            getBinding().rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSetupListener(this, 0));
        } else {
            // Without a custom message the price text is the whole description, and the sheet is
            // set up for dragging on its scroll view.
            getBinding().descriptionView.setText(getViewModel().buildPriceText());
            DragState dragState = new DragState();
            // maxY is the decor view's height, the same y that the slide-in animation starts from.
            dragState.maxY = AppHelpers.getDecorViewHeight(getActivity());
            View view = getBinding().root;
            Intrinsics.checkNotNullExpressionValue(view, "bi.root");
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(1, view, dragState));
            dragState.canDragDown = true;
            dragState.scale = 0.99f;
            NestedScrollView nestedScrollView = getBinding().scrollView;
            Intrinsics.checkNotNullExpressionValue(nestedScrollView, "bi.scrollView");
            dragState.attach(nestedScrollView, new SortOptionSelectionListener(this, 7));
            // Both views start transparent. The divider fades in now, while rootLayout stays
            // hidden until LayoutSetupListener variant 1 animates it after layout.
            getBinding().secondDivider.setAlpha(0.0f);
            getBinding().rootLayout.setAlpha(0.0f);
            getBinding().secondDivider.animate().alpha(1.0f).start();
            // Registered on itemsList, so the heights are read only after the list has been laid
            // out.
            getBinding().itemsList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSetupListener(this, 1));
        }
        // A full-page request shows a two-part Arabic help prompt: grey text followed by a span
        // carrying ClickAction(13). The scroll view's height of -1 is MATCH_PARENT, so it fills
        // its parent.
        if (getViewModel().getOtherPaymentRequest().isFullPage) {
            SpannedBuilder spannedBuilder = new SpannedBuilder();
            spannedBuilder.appendWithSpans("ما زال لديك مشاكل في الدفع؟", SpanUtils.foregroundColor(Color.parseColor("#AAAAAA")));
            spannedBuilder.appendSafely(" ");
            spannedBuilder.appendWithSpans("اضغط للحصول على المساعدة", new SpanSpec(new ClickAction(13)));
            getBinding().titleView.setText(spannedBuilder);
            getBinding().scrollView.getLayoutParams().height = -1;
        } else {
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            Drawable drawable = context.getResources().getDrawable(R.drawable.help_icon);
            // The help icon is scaled to 17 dp high with its aspect ratio kept. A 40x20 drawable
            // gives 17*40/20 = 34 dp wide before the dp-to-px conversion.
            float intrinsicWidth = (17.0f * drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            int dpToPx = AppHelpers.dpToPx(intrinsicWidth, requireActivity);
            FragmentActivity requireActivity2 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
            drawable.setBounds(0, 0, dpToPx, AppHelpers.dpToPx(17.0f, requireActivity2));
            CheckoutBinding binding2 = getBinding();
            SpannedBuilder spannedBuilder2 = new SpannedBuilder();
            spannedBuilder2.appendSafely(getString(R.string.help_with_space_at_end));
            // U+FFFC, the object replacement character, gives the ImageBuildTask span a
            // one-character range to cover.
            spannedBuilder2.appendWithSpans("\ufffc", new SpanSpec(new ImageBuildTask(drawable, 1)));
            binding2.titleView.setText(spannedBuilder2);
        }
        // An extra button replaces the list of methods. itemsList is hidden and actionButton shows
        // buttonTitle, while the first divider keeps its space but becomes invisible.
        if (getViewModel().getOtherPaymentRequest().hasExtraButton) {
            getBinding().itemsList.setVisibility(View.GONE);
            getBinding().actionButton.setVisibility(View.VISIBLE);
            CheckoutBinding binding3 = getBinding();
            OtherPaymentRequest otherPaymentRequest = getViewModel().getOtherPaymentRequest();
            binding3.actionButton.setText(otherPaymentRequest.buttonTitle);
            getBinding().firstDivider.setVisibility(View.INVISIBLE);
        } else {
            getBinding().actionButton.setVisibility(View.GONE);
        }
        // Observers are bound to the fragment's lifecycle. CheckoutCallback ids 0, 1 and 2 receive
        // payment methods, products and errors respectively.
        getViewModel().paymentMethodsLiveData.observe(this, new FunctionObserver(17, new CheckoutCallback(this, 0)));
        getViewModel().productsLiveData.observe(this, new FunctionObserver(17, new CheckoutCallback(this, 1)));
        getViewModel().errorLiveData.observe(this, new FunctionObserver(17, new CheckoutCallback(this, 2)));
    }

    public final CheckoutBinding getBinding() {
        CheckoutBinding checkoutBinding = binding37;
        if (checkoutBinding == null) {
            // This call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return checkoutBinding;
    }

    public final OtherPaymentMethodsViewModel getViewModel() {
        // Whatever the Lazy yields is cast to OtherPaymentMethodsViewModel, so every caller shares
        // one instance per fragment.
        return (OtherPaymentMethodsViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OtherPaymentMethodsViewModel viewModel = getViewModel();
        // A missing currency code becomes the empty string.
        String string = requireArguments().getString("currencyCodeArg", "");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(currencyCodeArg, \"\")");
        viewModel.getClass();
        viewModel.currencyCode = string;
        getViewModel().deservesFreeTrial = requireArguments().getBoolean("deservesFreeTrial", false);
        OtherPaymentMethodsViewModel viewModel2 = getViewModel();
        Parcelable parcelable = requireArguments().getParcelable("subscriptionPackageArg");
        Intrinsics.checkNotNull(parcelable);
        SubscriptionPackage subscriptionPackage = (SubscriptionPackage) parcelable;
        viewModel2.getClass();
        viewModel2.subscriptionPackage = subscriptionPackage;
        // Missing boolean arguments read as false.
        getViewModel().isGoogleFailOver = requireArguments().getBoolean("isGoogleFailOverArg");
        OtherPaymentMethodsViewModel viewModel3 = getViewModel();
        Parcelable parcelable2 = requireArguments().getParcelable("otherPaymentRequestArg");
        Intrinsics.checkNotNull(parcelable2);
        OtherPaymentRequest otherPaymentRequest = (OtherPaymentRequest) parcelable2;
        viewModel3.getClass();
        viewModel3.otherPaymentRequest = otherPaymentRequest;
        OtherPaymentMethodsViewModel viewModel4 = getViewModel();
        requireArguments().getBoolean("shouldHidePromoCodeArg");
        viewModel4.getClass();
        OtherPaymentMethodsViewModel viewModel5 = getViewModel();
        String string2 = requireArguments().getString("chosenProductIdentifierArg");
        // A null identifier falls back to the empty string, which buildPriceText passes to
        // AppUtils.getPeriodShortName.
        String chosenIdentifier = "";
        if (string2 != null) {
            chosenIdentifier = string2;
        }
        viewModel5.getClass();
        viewModel5.chosenProductIdentifier = chosenIdentifier;
        OtherPaymentMethodsViewModel viewModel6 = getViewModel();
        Parcelable parcelable3 = requireArguments().getParcelable("actionSourceArg");
        Intrinsics.checkNotNull(parcelable3);
        viewModel6.actionSource = (ActionSource) parcelable3;
        getViewModel().isDirectStripePayment = requireArguments().getBoolean("isDirectStripePaymentArg");
    }

}
