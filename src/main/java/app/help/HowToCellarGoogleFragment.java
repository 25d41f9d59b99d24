/*
 * Builds a help screen from fixed instruction text, a wrapping grid of payment icons and one
 * action button. onCreate stores the country from the arguments. setupViews then stores the
 * binding in bi, styles the title and subtitle with span builders, and fills the grid from that
 * country's icons. onTakeMeClick opens the payment methods and leaves the screen. Every view
 * access goes through getBinding, so it depends on bi being assigned at the top of setupViews.
 */
package app.help;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import app.basefragment.BaseFragment;
import app.billing3.SubscriptionHelper;
import app.book.navigation.FontHelper;
import app.bookdetails2.ViewClickDispatcher;
import app.bridge.CallbackRouter;
import app.databinding2.HowToCellarGoogleBindingImpl;
import app.databinding2.ListBaseBinding;
import app.parcel2.ClickCallbackWrapper;
import app.payment.option.CellarIconsAdapter;
import kotlin.jvm.internal.Intrinsics;
import spanutils.SpanUtils;
import app.util2.AppHelpers;

import com.bellador.app.R;
import com.bellador.app.model.common.subs.CountryOfPayment;
import com.google.android.flexbox.FlexboxLayoutManager;

import debug.FontSpanBuilder;

import java.util.ArrayList;
import java.util.List;

import spans2.SpanSpec;
import spans2.SpannedBuilder;


public final class HowToCellarGoogleFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public CountryOfPayment country;
    /**
     * Null until setupViews assigns it; getBinding throws while it is null.
     */
    public ListBaseBinding bi;

    public final int getHeaderRes() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.how_to_cellar_google;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    public final boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public final void setupViews() {
        List icons;
        // Must run first, since every getBinding call below throws until bi is set.
        this.bi = (ListBaseBinding) this.requireBinding();
        // The cast fails with ClassCastException unless the inflated binding is this generated
        // subclass.
        HowToCellarGoogleBindingImpl screenBinding = (HowToCellarGoogleBindingImpl) this.getBinding();
        // Hand the fragment to the layout and request a rebind.
        screenBinding.fragment = this;
        // Bit 1 is OR-ed in under the binding's lock, so other pending bits survive and the rebind
        // below treats the fragment value as changed.
        synchronized (screenBinding) {
            screenBinding.mDirtyFlags |= 1L;
        }
        screenBinding.notifyChange();
        screenBinding.requestRebind();
        FontHelper.applyToViewGroup((ViewGroup) this.getBinding().getRoot());
        Context context = this.getContext();
        Typeface header = FontHelper.loadTypeface(getString(R.string.font_bold), false, context);
        SpannedBuilder spannedBuilder = new SpannedBuilder();
        spannedBuilder.appendSafely("\u0639\u0644\u0649 \u0635\u0641\u062d\u0629 ");
        FontSpanBuilder header2 = new FontSpanBuilder(header, 3);
        SpanSpec spanSpec = new SpanSpec(header2);
        ViewClickDispatcher viewClickDispatcher = new ViewClickDispatcher(this, 15);
        ClickCallbackWrapper viewClickDispatcher2 = new ClickCallbackWrapper(viewClickDispatcher, 16);
        SpanSpec spanSpec2 = new SpanSpec(viewClickDispatcher2);
        CallbackRouter callbackRouter = new CallbackRouter(8);
        SpanSpec spanSpec3 = new SpanSpec(callbackRouter);
        int color = this.getResources().getColor(R.color.colorAccent);
        SpanSpec colorSpec = SpanUtils.colorSpan(color);
        // Only this quoted phrase gets spans: the bold font, the wrapped click dispatcher, the
        // callback router and the accent colour. The text around it stays plain.
        spannedBuilder.appendWithSpans(" \"\u0625\ufebf\ufe8e\ufed3\ufe94 \ufec3\ufeae\ufef3\ufed8\ufe94 \u062f\ufed3\ufeca\"", spanSpec, spanSpec2, spanSpec3, colorSpec);
        spannedBuilder.appendSafely("\u062a\u062d\u062a ");
        spannedBuilder.appendSafely("\"\u0625\u0636\u0627\u0641\u0629 \u0637\u0631\u064a\u0642\u0629 \u0627\u0644\u062f\u0641\u0639\"");
        spannedBuilder.appendSafely(" \u0627\u0636\u063a\u0637 \u0639\u0644\u0649 ");
        FontSpanBuilder header3 = new FontSpanBuilder(header, 4);
        spannedBuilder.appendWithSpans("\"\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0641\u0648\u062a\u0631\u0629...\".", new SpanSpec(header3));
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so the
        // quoted phrase would not react.
        this.getBinding().titleView.setMovementMethod(LinkMovementMethod.getInstance());
        this.getBinding().titleView.setText(spannedBuilder);
        SpannedBuilder spannedBuilder2 = new SpannedBuilder();
        spannedBuilder2.appendSafely("\u0627\ufebf\ufed0\ufec2 \ufecb\ufee0\ufef0 ");
        FontSpanBuilder header4 = new FontSpanBuilder(header, 5);
        spannedBuilder2.appendWithSpans("\"\ufe97\ufed4\ufecc\ufef4\ufede\"", new SpanSpec(header4));
        spannedBuilder2.appendSafely(" \ufed3\ufef2 \u0623\ufeb3\ufed4\ufede \u0627\ufedf\ufebc\ufed4\ufea4\ufe94 \u0627\ufedf\ufe98\ufe8e\ufedf\ufef4\ufe94. ");
        this.getBinding().subtitleView.setText(spannedBuilder2);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.getContext());
        // Flexbox constants are CENTER (2) for justify and align, ROW (0) for direction and WRAP
        // (1). Icons fill a row, wrap onto new lines when space runs out, and each line is
        // centred.
        flexboxLayoutManager.setJustifyContent(2);
        flexboxLayoutManager.setAlignItems(2);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        this.getBinding().recyclerView.setLayoutManager(flexboxLayoutManager);
        ListBaseBinding listBaseBinding = this.getBinding();
        CountryOfPayment country = this.country;
        // A missing country and a null icon list both become an empty list, so the adapter never
        // gets null and the grid just shows nothing.
        if (country != null) {
            icons = country.getCellarIcons();
            if (icons == null) {
                icons = new ArrayList();
            }
        } else {
            icons = new ArrayList();
        }
        Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Width and height are both 37 dp, giving square cells of 74 px at density 2.0.
        // requireContext and requireActivity both throw if the fragment is detached.
        int iconWidth = AppHelpers.dpToPx(37.0F, requireContext);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        int iconHeight = AppHelpers.dpToPx(37.0F, activity);
        CellarIconsAdapter cellarIconsAdapter = new CellarIconsAdapter((List<Integer>) icons, iconWidth, iconHeight);
        listBaseBinding.recyclerView.setAdapter(cellarIconsAdapter);
        Button takeMeButton = this.getBinding().takeMeButton;
        Intrinsics.checkNotNullExpressionValue(takeMeButton, "bi.takeMeButton");
        com.bumptech.glide.g_2.o0(takeMeButton);
    }

    /**
     * Calling this before setupViews throws UninitializedPropertyAccessException. The throw null
     * after it is never reached because that intrinsic always throws.
     */
    public final ListBaseBinding getBinding() {
        ListBaseBinding listBaseBinding = this.bi;
        if (listBaseBinding != null) {
            return listBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    /**
     * Opens payment methods from the host activity first, then pops this screen through
     * popBackStackSafely. requireActivity throws if the fragment is detached.
     */
    public final void onTakeMeClick() {
        String tag = SubscriptionHelper.cachedCurrencyCode;
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        SubscriptionHelper.openPaymentMethods(requireActivity);
        this.popBackStackSafely();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no bundle was set. A bundle without countryArg leaves country
        // null, which setupViews handles as an empty icon list.
        this.country = (CountryOfPayment) this.requireArguments().getParcelable("countryArg");
    }
}
