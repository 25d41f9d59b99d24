/*
 * Holds two retrofit callbacks in one class, chosen by classId, which the constructor sets
 * according to its argument order. Kind 0 finishes a card change: on failure it reports and hands
 * the outcome to CardFormHelper; on success it posts dismiss and reload events and may show a
 * confirmation screen. Kind 1 handles a subscription change. On some API errors with the EGP
 * currency it moves the user to an alternative payment request. Otherwise it posts a failure event
 * with a message, and on success it posts reload events and calls
 * SubscriptionFlow.showChangeSuccess.
 */
package app.aldarel;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.NaguibActivatedResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.model.common.subs.SubscriptionPackage;

import java.util.ArrayList;
import java.util.Locale;

import app.analytics.AnalyticsTracker;
import app.parcel.ActionSource;
import app.errors.ErrorReporter;
import app.callbacks3.FragmentTransactions;
import kotlin.jvm.internal.Intrinsics;
import app.logging.AppLogger;
import app.util6.ApiErrorHandler;
import org.greenrobot.eventbus.EventBus;
import app.payment.otherpayment.OtherPaymentRequest;
import app.genericpage.BookDetailsFragmentFactory;
import app.payment.SubscriptionFlow;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import spans2.SpannedBuilder;
import app.util4.AppUtils;

public final class SubscriptionChangeCallback implements Callback {

    public final boolean $isChangeCard;
    public final String $currency;
    public final FragmentActivity $fragment;

    public final String $productId;
    public final ActionSource $listener;
    /**
     * 0 or 1, fixed by which constructor ran. Both switches treat any value other than 0 as kind
     * 1.
     */
    public final int classId;

    /**
     * With the activity first, this constructor makes kind 0.
     */
    public SubscriptionChangeCallback(FragmentActivity fragment, boolean isChangeCard, String productId, String currency, ActionSource actionSource) {
        this.classId = 0;
        this.$fragment = fragment;
        this.$isChangeCard = isChangeCard;
        this.$productId = productId;
        this.$currency = currency;
        this.$listener = actionSource;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Each case returns, so the two kinds never share work.
        switch (this.classId) {
            case 0:
                // Kind 0 falls back to 3002 for non-API throwables, unlike the 3003 in
                // StripeSubscribeCallback.
                int firstError = t instanceof BelladorApiException ? ((BelladorApiException) t).getFirstError() : 3002;
                String localizedMessage = t.getLocalizedMessage();
                if (localizedMessage == null) {
                    localizedMessage = "unknown";
                }
                Integer errorCode = firstError;
                String productId = this.$productId;
                // The step name in analytics marks this as the card-change completion.
                AnalyticsTracker.trackSubscribeFailed(productId, "completeChangeCardProcess", 1, localizedMessage, errorCode);
                ErrorReporter.reportThrowable(t);
                Integer outcomeErrorCode = firstError;
                String localizedMessage2 = t.getLocalizedMessage();
                // As in the other callbacks, the outcome handler gets the raw, possibly null,
                // localized message.
                CardFormHelper.INSTANCE.handlePaymentOutcome(productId, this.$currency, outcomeErrorCode, localizedMessage2, this.$listener);
                return;
            default:
                // Stored once because both the special-case check and the failure message below
                // depend on it.
                boolean isApiException = t instanceof BelladorApiException;
                if (isApiException) {
                    int firstError2 = ((BelladorApiException) t).getFirstError();
                    String currency = this.$currency;
                    // The alternative path needs all of these: an API error, a non-null currency,
                    // a stored activation response that supports this note type, and the right
                    // currency.
                    if (currency != null) {
                        NaguibActivatedResponse naguibActivatedResponse = StartupHelper.naguibActivatedResponse;
                        if (naguibActivatedResponse != null && naguibActivatedResponse.isNoteTypeOfNaguibSupported()) {
                            String lowerCase = currency.toLowerCase(Locale.ROOT);
                            // Compares in lowercase under Locale.ROOT, so "EGP" and "egp" both
                            // match without depending on the device language.
                            if (Intrinsics.areEqual(lowerCase, "egp")) {
                                // Only these six server codes qualify. For example, "EGP" with
                                // code 61 passes, while code 50 falls through to the failure
                                // event.
                                if (firstError2 == 40 || firstError2 == 60 || firstError2 == 61 || firstError2 == 62 || firstError2 == 70 || firstError2 == 71) {
                                    // The alternative request is made only if this helper returns
                                    // true; otherwise control falls through to the generic failure
                                    // event below.
                                    if (com.google.gson.internal.f_2.m()) {
                                        ArrayList arrayList = new ArrayList();
                                        CharSequence spannedBuilder = com.google.gson.internal.f_2.h();
                                        // Built from two true flags, an empty list, fixed link and
                                        // title literals, and the char sequence from the helper
                                        // above.
                                        OtherPaymentRequest otherPaymentRequest = new OtherPaymentRequest(true, true, arrayList, "https://www.bookshop.example/changecard", "تغيير بطاقة الدفع", spannedBuilder);
                                        // Dismisses the overlay silently before the new payment
                                        // flow starts, so no failure message is shown.
                                        EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentSilentDismiss));
                                        FragmentActivity activity = AppUtils.getCurrentActivity(null);
                                        Intrinsics.checkNotNull(activity);
                                        String currencyCode = SubscriptionFlow.currencyCode;
                                        SubscriptionPackage subscriptionPackage = SubscriptionFlow.selectedPackage;
                                        Intrinsics.checkNotNull(subscriptionPackage);
                                        // Uses the current activity, not the stored one, plus the
                                        // shared currency code and selected package from
                                        // SubscriptionFlow. Both the activity and the package are
                                        // required to be non-null.
                                        com.google.gson.internal.f_2.x(otherPaymentRequest, this.$productId, activity, false, currencyCode, false, subscriptionPackage, true, this.$listener, false, 512);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Posted on every kind-1 failure that did not take the alternative path;
                // attachment FALSE marks failure.
                BelladorMessageEvent belladorMessageEvent = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
                belladorMessageEvent.attachment = Boolean.FALSE;
                // API errors show their own message.
                if (isApiException) {
                    belladorMessageEvent.attachment2 = ((BelladorApiException) t).getLocalizedMessage();
                } else {
                    // Non-API failures get this fixed message literal instead of the exception
                    // text.
                    belladorMessageEvent.attachment2 = "\u0644\u0645 \u0646\u062a\u0645\u0643\u0646 \u0645\u0646 \u0625\u0639\u0627\u062f\u0629 \u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u0627\u0634\u062a\u0631\u0627\u0643 \u0628\u0633\u0628\u0628 \u0645\u0634\u0643\u0644\u0629 \u0641\u064a \u0627\u0644\u0625\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0634\u0628\u0643\u0629. \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0651\u0629 \u0623\u062e\u0631\u0649. ";
                }
                EventBus.getDefault().post(belladorMessageEvent);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.classId) {
            case 0:
                // The same response gate as StripeSubscribeCallback, with this callback passed
                // along.
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    // Closes the card-change screen and reloads subscription settings before
                    // signalling success.
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.dismissChangeCardScreen));
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubSettingScreen));
                    BelladorMessageEvent belladorMessageEvent = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
                    belladorMessageEvent.attachment = Boolean.TRUE;
                    EventBus.getDefault().post(belladorMessageEvent);
                    // The confirmation fragment is shown only when the flag passed in as
                    // $isChangeCard is false.
                    if (!this.$isChangeCard) {
                        AppLogger.INSTANCE.log("opening ResubscribedFragment");
                        // Stays null without an activity, which skips the confirmation.
                        androidx.fragment.app.a_2 transaction = null;
                        if (this.$fragment != null) {
                            FragmentManager fragmentManager = this.$fragment.getSupportFragmentManager();
                            transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                            if (!AppUtils.isEInkSupported(this.$fragment)) {
                                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                            }
                            transaction.d(null);
                        }
                        // Shows a screen built from the card_changed title and description strings
                        // in android.R.id.content, with no tag.
                        if (transaction != null) {
                            transaction.e(android.R.id.content, BookDetailsFragmentFactory.newInstance(R.string.card_changed, R.string.card_changed_desc, false), null, 1);
                            transaction.j(true);
                        }
                    }
                }
                return;
            default:
                // Kind 1 success: marks success with an empty message and reloads the user, card
                // and settings before the success screen.
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    BelladorMessageEvent belladorMessageEvent2 = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
                    belladorMessageEvent2.attachment = Boolean.TRUE;
                    // An empty string, so the success event carries no text.
                    belladorMessageEvent2.attachment2 = "";
                    EventBus.getDefault().post(belladorMessageEvent2);
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloaduser));
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubCard));
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubSettingScreen));
                    FragmentActivity fragment = this.$fragment;
                    String productId3 = this.$productId;
                    boolean isChangeCard = this.$isChangeCard;
                    // Passes the activity, product and flag on so SubscriptionFlow can choose what
                    // success screen to show.
                    SubscriptionFlow.showChangeSuccess(fragment, productId3, isChangeCard);
                }
                return;
        }
    }

    /**
     * With the boolean first, this constructor makes kind 1.
     */
    public SubscriptionChangeCallback(boolean isChangeCard, FragmentActivity fragment, String productId, String currency, ActionSource actionSource) {
        this.classId = 1;
        this.$isChangeCard = isChangeCard;
        this.$fragment = fragment;
        this.$productId = productId;
        this.$currency = currency;
        this.$listener = actionSource;
    }
}
