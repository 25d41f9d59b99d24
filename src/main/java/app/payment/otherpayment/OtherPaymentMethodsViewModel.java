/*
 * Holds the state of the other-payment-methods screen and builds the styled price line used in its
 * description. The fragment's onCreate writes every non-LiveData field from its arguments before
 * setupViews reads them. PaymentRequestCallback publishes API bodies into productsLiveData and
 * paymentMethodsLiveData, and the fragment hands errorLiveData to CountryProvider.
 * getOtherPaymentRequest throws until the request has been set. buildPriceText throws in its trial
 * branch if subscriptionPackage is missing.
 */
package app.payment.otherpayment;

import android.content.Context;
import android.graphics.Typeface;

import androidx.lifecycle.ViewModel;

import app.billing4.AppUtils;
import app.book.navigation.FontHelper;
import app.livedata.SingleLiveEvent;
import app.loader.ViewHelper;
import app.parcel.ActionSource;
import app.tasks.CharClass;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.common.subs.SubscriptionPackage;

import debug.FontSpanBuilder;

import spans2.SpanSpec;
import spans2.SpannedBuilder;

import spanutils.SpanUtils;

import tw.Intrinsics;

public final class OtherPaymentMethodsViewModel extends ViewModel {
    public String currencyCode = "";
    public boolean isGoogleFailOver;
    public boolean isDirectStripePayment;
    public SubscriptionPackage subscriptionPackage;
    public OtherPaymentRequest otherPaymentRequest;
    public boolean deservesFreeTrial;
    public final SingleLiveEvent paymentMethodsLiveData = new SingleLiveEvent();
    public final SingleLiveEvent productsLiveData = new SingleLiveEvent();
    public final SingleLiveEvent errorLiveData = new SingleLiveEvent();
    public ActionSource actionSource;
    /**
     * Starts empty so that buildPriceText has a non-null identifier even before onCreate sets one.
     */
    public String chosenProductIdentifier = "";

    public final OtherPaymentRequest getOtherPaymentRequest() {
        // Throws instead of returning null, so a call before onCreate stores the request fails at
        // once.
        OtherPaymentRequest otherPaymentRequest = this.otherPaymentRequest;
        if (otherPaymentRequest != null) {
            return otherPaymentRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("otherPaymentRequest");
        throw null;
    }

    /**
     * Both branches append a 12 sp label, two spaces, and the plan's short period name at 14 sp in
     * the bold typeface. The trial branch also adds the full price and period text in parentheses,
     * a line break, and a second bold 14 sp line. The FontSpanBuilder id is 13 for the plain
     * branch and 14 and 15 in the trial branch.
     */
    public final SpannedBuilder buildPriceText() {
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        Context context2 = MainApplication.appContext;
        Intrinsics.checkNotNull(context2);
        // The bold font's name comes from a string resource. appContext must be set, or
        // checkNotNull throws.
        Typeface loadTypeface = FontHelper.loadTypeface(context2.getString(R.string.font_bold), false, context);
        SpannedBuilder spannedBuilder = new SpannedBuilder();
        // This is the same free-trial test as the fragment's title choice, so title and price line
        // agree. Only deservesFreeTrial together with a nonzero frameTimestamp takes the trial
        // branch.
        if (!this.deservesFreeTrial || ViewHelper.frameTimestamp == 0) {
            spannedBuilder.appendWithSpans("\ufee7\ufeee\u0639 \u0627\ufedf\ufe8e\ufeb7\ufe98\ufeae\u0627\u0643:", SpanUtils.textSize(CharClass.spToPx(12)));
            spannedBuilder.appendSafely("  ");
            String periodShortName = AppUtils.getPeriodShortName(this.chosenProductIdentifier);
            SpanSpec sizeSpec = SpanUtils.textSize(CharClass.spToPx(14));
            FontSpanBuilder fontSpanBuilder = new FontSpanBuilder(loadTypeface, 13);
            spannedBuilder.appendWithSpans(periodShortName, sizeSpec, new SpanSpec(fontSpanBuilder));
        } else {
            spannedBuilder.appendWithSpans("\ufee7\ufeee\u0639 \u0627\ufedf\ufe8e\ufeb7\ufe98\ufeae\u0627\u0643:", SpanUtils.textSize(CharClass.spToPx(12)));
            spannedBuilder.appendSafely("  ");
            spannedBuilder.appendWithSpans(AppUtils.getPeriodShortName(this.chosenProductIdentifier), SpanUtils.textSize(CharClass.spToPx(14)), new SpanSpec(new FontSpanBuilder(loadTypeface, 14)));
            spannedBuilder.appendSafely(" ");
            spannedBuilder.appendSafely("(\ufee3\ufea0\ufe8e\ufee7\u064b\ufe8e \u0644\u0645\u062f\u0629 7 \u0623\ufef3\ufe8e\u0645 \ufe9b\ufee2 ");
            // subscriptionPackage is read only in this branch, so a missing package fails only
            // when a trial is shown.
            SubscriptionPackage subscriptionPackage = this.subscriptionPackage;
            if (subscriptionPackage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionPackage");
                throw null;
            }
            spannedBuilder.appendSafely(subscriptionPackage.getFullPrice());
            SubscriptionPackage subscriptionPackage2 = this.subscriptionPackage;
            if (subscriptionPackage2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionPackage");
                throw null;
            }
            // The leading space separates the period text from the price appended just before it.
            spannedBuilder.appendSafely(" " + subscriptionPackage2.getPeriodText());
            spannedBuilder.appendSafely(")");
            spannedBuilder.appendSafely("\n");
            spannedBuilder.appendWithSpans("\ufedf\ufee6 \ufef3\ufe98\ufee2 \u0627\ufed7\ufe98\ufec4\ufe8e\u0639 \u0623\u064a \ufee3\ufe92\ufee0\ufece \ufee3\ufee8\ufeda \u0627\ufedf\ufe82\u0646!", SpanUtils.textSize(CharClass.spToPx(14)), new SpanSpec(new FontSpanBuilder(loadTypeface, 15)));
        }
        return spannedBuilder;
    }
}
