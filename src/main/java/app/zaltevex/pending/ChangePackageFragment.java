/*
 * Shows a sheet for switching to another subscription package or, when forced payment-method ids
 * are passed, for choosing a package. onCreate copies the arguments into fields; setupViews then
 * wires the package list listener, the promo-code view, three LiveData observers, a draggable card
 * and the title text. onPackageSelected, called back through SubscriptionPackageListener, ticks
 * the chosen row and decides whether the pay button is enabled. CampaignHelper's static
 * overrideCampaign is read in onResume to decide whether to reset an applied promo code, and is
 * cleared in onDestroy.
 */
package app.zaltevex.pending;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.common.subs.SubscriptionPackage;
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView;
import com.bumptech.glide.g_2;

import app.adapter2.MultiViewTypeAdapter;
import app.audiobook.library.SortOptionSelectionListener;
import app.billing4.AppUtils;
import app.basefragment.BaseFragment;
import app.book.navigation.FontHelper;
import app.aldarel.CampaignHelper;
import app.callback.FunctionObserver;
import app.checkout.SubscriptionViewModel;
import app.databinding2.PromoCodeBindingBase;
import app.databinding2.SubscribePackagesBinding;
import app.parcel.ActionSource;
import app.payment.SubscriptionFlow;
import app.payment.option.SubscriptionPackageListener;
import app.subscribe.promo.PromoCodeHandler;
import app.tasks.CharClass;
import app.ui.touch.DragState;
import app.util2.AppHelpers;
import debug.FontSpanBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import spans2.SpanSpec;
import spans2.SpannedBuilder;
import spanutils.SpanUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ChangePackageFragment extends BaseFragment implements SubscriptionPackageListener {

    public PromoCodeBindingBase binding43;
    public int subscriptionPlatformId;

    /**
     * currentSubPackage and googleToken are replaced in onCreate, with empty strings when their
     * arguments are missing; selectedSubPackage changes only in onPackageSelected.
     */
    public String currentSubPackage = "";
    public String googleToken = "";
    public String selectedSubPackage = "";

    public ActionSource actionSource;

    public MultiViewTypeAdapter subscriptionPackagesAdapter;
    /**
     * onCreate swaps this for the forcedPaymentMethodIdArg list or a new empty list, so it is
     * never null afterwards; non-empty means forced mode, which changes the title and accepts any
     * selection without enabling the pay button.
     */
    public ArrayList forcedPaymentMethodIds = new ArrayList();

    public boolean shouldAutoSelect = true;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created on the first getViewModel call by PromoLambda index 2 and reused after that.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(new PromoLambda(this, 2));

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_package;
    }

    public int getHeaderResId() {
        return DEFAULT_VALUE;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void setupViews() {
        binding43 = (PromoCodeBindingBase) requireBinding();

        SubscribePackagesBinding subBinding = (SubscribePackagesBinding) getPackageBinding();
        // The listener is stored, then bit 1 of dirtyFlags is set under the binding's lock and a
        // rebind is requested, so the binding applies the new listener value.
        subBinding.listener = this;
        synchronized (subBinding) {
            subBinding.dirtyFlags |= 1L;
        }
        subBinding.notifyChange();
        subBinding.requestRebind();

        Bundle bundle = requireArguments();

        /* init promoCodeView */
        final String promoCode = bundle.getString("promoCodeArg");
        final boolean isAutoPromoCode = bundle.getBoolean("isAutoPromoCodeArg");

        final PromoCodeView promoCodeView = subBinding.promoCodeView;
        PromoCodeHandler promoCodeHandler = promoCodeView.getPromoCodeHandler();
        promoCodeHandler.appliedFrom = "change_subscription_page";
        // isApplying comes from isAutoPromoCodeArg, which is false when that argument is absent.
        promoCodeHandler.isApplying = isAutoPromoCode;

        if (promoCode != null) {
            promoCodeHandler.onError.invoke(promoCode);
        }

        View rootView = subBinding.getRoot();
        FontHelper.applyToViewGroup((ViewGroup) rootView);
        // Starts disabled; only onPackageSelected enables it, and only in non-forced mode when the
        // chosen package's period differs from the current one.
        subBinding.payButton.setEnabled(false);

        getViewModel().getPackagesLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(18, new PromoCodeLambda(this, 1)));
        getViewModel().getPurchaseLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(18, new PromoCodeLambda(this, 2)));

        // The packages and purchase observers are registered before this refresh starts; the
        // subscription observer is attached afterwards.
        getViewModel().refreshPackages(false);
        getViewModel().getSubscriptionLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(18, new PromoCodeLambda(this, 3)));

        PromoCodeHandler promoCodeHandler2 = subBinding.promoCodeView.getPromoCodeHandler();
        promoCodeHandler2.onReset = new PromoLambda(this, 0);
        promoCodeHandler2.onPromoChanged = new PromoCodeLambda(this, 0);

        DragState dragState = new DragState();

        int height = AppHelpers.getDecorViewHeight(requireActivity());
        // The card can be dragged up to the decor view's height, and its drag events go to
        // SortOptionSelectionListener index 8.
        dragState.maxY = height;
        dragState.canDragUp = true;

        ConstraintLayout dragCard = subBinding.creationFragmentDragCard;
        dragState.attach(dragCard, new SortOptionSelectionListener(this, 8));
        Button payButton = subBinding.payButton;
        g_2.o0(payButton);

        SpannedBuilder spannedTitle = new SpannedBuilder();

        // contains actually holds isEmpty(), so true means there are no forced method ids. With
        // forced ids the fixed title text is used and titleView is made INVISIBLE, which hides it
        // but keeps its layout space.
        boolean contains = forcedPaymentMethodIds.isEmpty();
        if (!contains) {
            spannedTitle.appendSafely("\u0627\u062e\u062a\u0631 \ufe91\ufe8e\ufed7\ufe94 \u0627\ufeb7\ufe98\ufeae\u0627\ufedb\ufeda");
            View titleView = subBinding.titleView;
            titleView.setVisibility(View.INVISIBLE);
        } else {
            spannedTitle.appendSafely(getString(R.string.change_sub_package));
        }

        boolean isCampaignActive = CampaignHelper.isCampaignActive();
        // A campaign suffix is added only when a campaign is active and is a discount or extra
        // period: a space, then the campaign's products-list title in googlePlusRed with the roman
        // typeface, at a size of 14 converted by CharClass.toPixels. A missing campaign or title
        // appends an empty string, leaving just the trailing space.
        if (isCampaignActive && CampaignHelper.isDiscountOrExtraPeriod()) {
            Context context2 = requireContext();
            String roman = context2.getString(R.string.font_roman);
            Typeface typeface = FontHelper.loadTypeface(roman, false, context2);

            spannedTitle.appendSafely(" ");

            ActiveCampaignResponse activeCampaign = CampaignHelper.getActiveCampaign();
            String productsListTitle = activeCampaign == null
                    ? null : activeCampaign.getProductsListTitle();
            if (productsListTitle == null) {
                productsListTitle = "";
            }

            Context context = requireContext();
            int color = ContextCompat.getColor(context, R.color.googlePlusRed);

            SpanSpec colorSpan = SpanUtils.colorSpan(color);
            FontSpanBuilder fontStyle = new FontSpanBuilder(typeface, 16);
            SpanSpec fontSpan = new SpanSpec(fontStyle);

            SpanSpec sizeSpan = SpanUtils.sizeSpan(CharClass.toPixels(14));
            spannedTitle.appendWithSpans(
                    productsListTitle,
                    colorSpan,
                    fontSpan,
                    sizeSpan
            );
        }

        TextView messageView = subBinding.messageView;
        messageView.setText(spannedTitle);
    }

    public PromoCodeBindingBase getPackageBinding() {
        PromoCodeBindingBase binding = binding43;
        return binding;
    }

    public SubscriptionViewModel getViewModel() {
        Lazy lazyObj = viewModelDelegate;
        return (SubscriptionViewModel) lazyObj.getValue();
    }

    @Override
    public void onPackageSelected(SubscriptionPackage subPackage) {
        // The chosen package is also stored in the static SubscriptionFlow.selectedPackage, which
        // outlives this fragment.
        SubscriptionFlow.selectedPackage = subPackage;

        MultiViewTypeAdapter adapter = subscriptionPackagesAdapter;

        // Every adapter item is cast to SubscriptionPackage, so the adapter must hold only those,
        // and each getIndex must match its adapter position for the redraw to hit the right row.
        for (Object item : adapter.getItems()) {
            SubscriptionPackage aPackage = (SubscriptionPackage) item;

            String identifier = subPackage.getIdentifier();
            String identifier2 = aPackage.getIdentifier();

            // only rows whose tick state actually flips are redrawn
            boolean tickChanged = aPackage.isTicked() != Objects.equals(identifier, identifier2);

            // Example: if A was ticked and B is chosen, A flips from true to false and B from
            // false to true, so exactly two rows are notified; choosing A again notifies none.
            aPackage.setTicked(Objects.equals(subPackage.getIdentifier(), aPackage.getIdentifier()));
            if (tickChanged) {
                RecyclerView.Adapter subscriptionPackageAdapter = subscriptionPackagesAdapter;
                subscriptionPackageAdapter.notifyItemChanged(aPackage.getIndex());
            }
        }

        // In forced mode any package is accepted as the selection, and the pay button state is
        // left as it was.
        if (!forcedPaymentMethodIds.isEmpty()) {
            String identifier3 = subPackage.getIdentifier();
            selectedSubPackage = identifier3;
        } else {
            String packageId = subPackage.getIdentifier();
            int packagePeriod = AppUtils.getPeriodFromPackageId(currentSubPackage);
            int newPackagePeriod = AppUtils.getPeriodFromPackageId(packageId);

            final int N_PACKAGE_PERIOD = packagePeriod;

            // Example: a current period of 12 and a chosen period of 12 keep the button disabled
            // and selectedSubPackage unchanged; a chosen period of 1 records the new id and
            // enables the button.
            if (N_PACKAGE_PERIOD == newPackagePeriod) {
                getPackageBinding().payButton.setEnabled(false);
            } else {
                selectedSubPackage = packageId;
                getPackageBinding().payButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        String currentPackage = requireArguments().getString(
                "currentSubPackageArg",
                ""
        );
        currentSubPackage = currentPackage;

        String token = requireArguments().getString("googleTokenArg", "");
        googleToken = token;

        subscriptionPlatformId = requireArguments().getInt(
                "subscriptionPlatformIdArg",
                0
        );
        // getIntegerArrayList returns null when the key is absent, and that null is replaced here
        // by an empty list.
        ArrayList forcePaymentMethodArg = requireArguments().getIntegerArrayList(
                "forcedPaymentMethodIdArg"
        );

        if (forcePaymentMethodArg == null) {
            forcePaymentMethodArg = new ArrayList();
        }
        forcedPaymentMethodIds = forcePaymentMethodArg;
        Parcelable parcelableArg = requireArguments().getParcelable("actionSourceArg");

        // A missing actionSourceArg throws NullPointerException here, during onCreate.
        Objects.requireNonNull(parcelableArg);
        final ActionSource TYPE_ARGUMENT_SOURCE = (ActionSource) parcelableArg;
        actionSource = TYPE_ARGUMENT_SOURCE;
    }

    @Override
    public void onDestroy() {
        // Clearing the static override keeps this campaign from carrying over to screens opened
        // after this one is destroyed.
        CampaignHelper.overrideCampaign = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        PromoCodeView promoCodeView = getPackageBinding().promoCodeView;

        ActiveCampaignResponse activeCampaign = CampaignHelper.overrideCampaign;
        // With no override campaign, an applied promo code is reset whenever the screen resumes.
        if (activeCampaign == null && promoCodeView.getPromoApplied()) {
            promoCodeView.resetPromoCode();
        }
    }
}
