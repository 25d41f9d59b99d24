/*
 * Builds a help screen for adding a card. It shows a centred, wrapping grid of two fixed
 * card-brand icons, a title whose quoted phrase carries click spans, a subtitle with one bold
 * word, and one action button. setupViews stores the binding in bi first, then sets up the grid
 * before the text. onTakeMeClick opens the payment methods and leaves the screen. Unlike
 * HowToCellarGoogleFragment, the icon list is hard-coded and no arguments are read.
 */
package app.help;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import app.basefragment.BaseFragment;
import app.billing3.SubscriptionHelper;
import app.book.navigation.FontHelper;
import app.bookdetails2.ViewClickDispatcher;
import app.bridge.CallbackRouter;
import app.databinding2.HowToLinkAccountBinding;
import app.databinding2.RecyclerScreenBinding;
import app.parcel2.ClickCallbackWrapper;
import app.payment.option.CellarIconsAdapter;
import kotlin.jvm.internal.Intrinsics;
import spanutils.SpanUtils;
import app.util2.AppHelpers;

import kotlin.collections.CollectionsKt;

import com.bellador.app.R;
import com.google.android.flexbox.FlexboxLayoutManager;

import debug.FontSpanBuilder;

import java.util.List;

import spans2.SpanSpec;
import spans2.SpannedBuilder;


public final class HowToCreditCardGoogleFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until setupViews assigns it; every access goes through getBinding, which throws while
     * it is null.
     */
    public RecyclerScreenBinding bi;

    public final int getHeaderRes() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.how_to_credit_card_google;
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
        this.bi = (RecyclerScreenBinding) this.requireBinding();
        // Casting the stored binding to HowToLinkAccountBinding throws ClassCastException unless
        // the inflated binding is that subclass.
        HowToLinkAccountBinding linkAccountBinding = (HowToLinkAccountBinding) this.getBinding();
        // Hand the fragment to the layout and request a rebind.
        linkAccountBinding.fragment = this;
        // Bit 1 is OR-ed into the pending flags under the binding's lock, keeping other bits, so
        // the rebind below treats the fragment value as changed.
        synchronized (linkAccountBinding) {
            linkAccountBinding.pendingFlags |= 1L;
        }
        linkAccountBinding.notifyChange();
        linkAccountBinding.requestRebind();
        FontHelper.applyToViewGroup((ViewGroup) this.getBinding().getRoot());
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.getContext());
        // Flexbox constants are CENTER (2) for justify and align, ROW (0) for direction and WRAP
        // (1). Logos sit centred and wrap onto new lines when the row runs out of width.
        flexboxLayoutManager.setJustifyContent(2);
        flexboxLayoutManager.setAlignItems(2);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        this.getBinding().itemsList.setLayoutManager(flexboxLayoutManager);
        RecyclerScreenBinding recyclerBinding = this.getBinding();
        // Exactly two drawable ids in a fixed order; listOf over an array yields a fixed-size
        // list.
        Integer[] arr = new Integer[]{Integer.valueOf(R.drawable.visa), Integer.valueOf(R.drawable.master_card)};
        List list = CollectionsKt.listOf(arr);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Cells are 57 by 19 dp, a wide strip rather than a square, which is 114 by 38 px at
        // density 2.0.
        int iconWidth = AppHelpers.dpToPx(57.0F, activity);
        FragmentActivity activity2 = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
        int iconHeight = AppHelpers.dpToPx(19.0F, activity2);
        CellarIconsAdapter cellarIconsAdapter = new CellarIconsAdapter(list, iconWidth, iconHeight);
        recyclerBinding.itemsList.setAdapter(cellarIconsAdapter);
        Context context = this.getContext();
        Typeface header = FontHelper.loadTypeface(getString(R.string.font_bold), false, context);
        SpannedBuilder spannedBuilder = new SpannedBuilder();
        spannedBuilder.appendSafely("\u0639\u0644\u0649 \u0635\u0641\u062d\u0629 ");
        ViewClickDispatcher viewClickDispatcher = new ViewClickDispatcher(this, 16);
        ClickCallbackWrapper viewClickDispatcher2 = new ClickCallbackWrapper(viewClickDispatcher, 16);
        SpanSpec spanSpec = new SpanSpec(viewClickDispatcher2);
        CallbackRouter callbackRouter = new CallbackRouter(9);
        SpanSpec spanSpec2 = new SpanSpec(callbackRouter);
        int color = this.getResources().getColor(R.color.colorAccent);
        SpanSpec colorSpec = SpanUtils.colorSpan(color);
        FontSpanBuilder header2 = new FontSpanBuilder(header, 6);
        // The quoted phrase gets the wrapped click dispatcher, the callback router, the accent
        // colour and the bold font. The numeric constructor arguments differ from those in
        // HowToCellarGoogleFragment.
        spannedBuilder.appendWithSpans(" \"\u0637\u0631\u0642 \u0627\u0644\u062f\u0641\u0639\"", spanSpec, spanSpec2, colorSpec, new SpanSpec(header2));
        spannedBuilder.appendSafely("\u062a\u062d\u062a ");
        spannedBuilder.appendSafely("\u0625\u0636\u0627\u0641\u0629 \u0637\u0631\u064a\u0642\u0629 \u062f\u0641\u0639 ");
        // An explicit line break makes the final instruction start on its own line.
        spannedBuilder.appendSafely("\n");
        spannedBuilder.appendSafely("\u0627\u0636\u063a\u0637 \u0639\u0644\u0649 ");
        FontSpanBuilder header3 = new FontSpanBuilder(header, 7);
        spannedBuilder.appendWithSpans("\"\u0625\u0636\u0627\u0641\u0629 \u0628\u0637\u0627\u0642\u0629 \u0625\u0626\u062a\u0645\u0627\u0646\".", new SpanSpec(header3));
        // LinkMovementMethod lets the TextView deliver taps to the clickable span; without it the
        // phrase would be inert.
        this.getBinding().titleText.setMovementMethod(LinkMovementMethod.getInstance());
        RecyclerScreenBinding recyclerScreenBinding = this.getBinding();
        int color2 = this.getResources().getColor(R.color.colorAccent);
        // The highlight shown while the link is pressed uses the same accent colour as the phrase
        // itself.
        recyclerScreenBinding.titleText.setHighlightColor(color2);
        this.getBinding().titleText.setText(spannedBuilder);
        // The subtitle carries no click spans, so it needs no movement method; only its quoted
        // word is bold.
        SpannedBuilder spannedBuilder2 = new SpannedBuilder();
        spannedBuilder2.appendSafely("\u0623\u062f\ufea7\ufede \u0627\ufedf\ufe98\ufed4\ufe8e\ufebb\ufef4\ufede \u0627\ufedf\ufee4\ufec4\ufee0\ufeee\ufe91\ufe94 \ufed3\ufef2 \u0627\ufedf\ufea4\ufed8\ufeee\u0644 \u0627\ufedf\ufee4\ufea8\ufebc\ufebc\ufe94 \u0641\u064a \u0627\u0644\u0635\u0641\u062d\u0629 \u0627\u0644\u062a\u0627\u0644\u064a\u0629 \u062b\u0645 \u0627\u0636\u063a\u0637 \u0639\u0644\u0649 ");
        FontSpanBuilder header4 = new FontSpanBuilder(header, 8);
        spannedBuilder2.appendWithSpans("\"\u062a\u0645\"", new SpanSpec(header4));
        spannedBuilder2.appendSafely("\u0641\u064a \u0623\u0633\u0641\u0644 \u0627\u0644\u0635\u0641\u062d\u0629.");
        this.getBinding().subtitleText.setText(spannedBuilder2);
        Button takeMeButton = this.getBinding().takeMeButton;
        Intrinsics.checkNotNullExpressionValue(takeMeButton, "bi.takeMeButton");
        com.bumptech.glide.g_2.o0(takeMeButton);
    }

    /**
     * Calling this before setupViews throws UninitializedPropertyAccessException. The throw null
     * is unreachable because that intrinsic always throws.
     */
    public final RecyclerScreenBinding getBinding() {
        RecyclerScreenBinding recyclerScreenBinding = this.bi;
        if (recyclerScreenBinding != null) {
            return recyclerScreenBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    /**
     * Opens payment methods from the host activity before popping this screen through
     * popBackStackSafely. requireActivity throws if the fragment is detached.
     */
    public final void onTakeMeClick() {
        String tag = SubscriptionHelper.cachedCurrencyCode;
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        SubscriptionHelper.openPaymentMethods(requireActivity);
        this.popBackStackSafely();
    }
}
