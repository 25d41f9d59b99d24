/*
 * Handles the server reply to the final Stripe subscription call that
 * SubscriptionFlow.submitSubscription makes. On failure it logs analytics and an error report,
 * then passes the outcome to CardFormHelper with an error code. On an accepted reply it reads
 * whether the subscription is a free trial and posts a success event on the EventBus. It records a
 * trial or a paid start with the amount and currency, then shows the subscribe result screen over
 * the activity's content view.
 */
package app.aldarel;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.stripe.CompletedStripeResponse;
import com.bellador.app.model.api.response.user.CurrencyAndRevenue;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import app.analytics.AnalyticsTracker;
import app.parcel.ActionSource;
import app.errors.ErrorReporter;
import app.callbacks3.FragmentTransactions;
import kotlin.jvm.internal.Intrinsics;
import app.logging.AppLogger;
import app.util6.ApiErrorHandler;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cancellation.SubscribeResultFragment;
import app.util4.AppUtils;

public final class StripeSubscribeCallback implements Callback {

    /**
     * Used as revenue only for paid, non-trial starts.
     */
    public final float $amount;
    public final String $currency;
    public final FragmentActivity $fragment;

    public final String $productId;
    public final ActionSource $listener;

    /**
     * The activity may be null; then the result screen is not shown, although the events and
     * analytics still fire.
     */
    public StripeSubscribeCallback(FragmentActivity fragment, String productId, String currency, float amount, ActionSource actionSource) {
        this.$fragment = fragment;
        this.$productId = productId;
        this.$currency = currency;
        this.$amount = amount;
        this.$listener = actionSource;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // API exceptions supply their first server error code. Any other throwable, such as a
        // network error, falls back to 3003.
        int firstError = t instanceof BelladorApiException ? ((BelladorApiException) t).getFirstError() : 3003;
        String localizedMessage = t.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "unknown";
        }
        // The same code is boxed twice: once for analytics and once for the outcome handler.
        Integer errorCode = firstError;
        String productId = this.$productId;
        AnalyticsTracker.trackSubscribeFailed(productId, "completeStripeSubscriptionProcess", 1, localizedMessage, errorCode);
        ErrorReporter.reportThrowable(t);
        Integer outcomeErrorCode = firstError;
        String localizedMessage2 = t.getLocalizedMessage();
        // Receives the throwable's raw localized message, which may be null. The "unknown"
        // replacement above goes only to analytics.
        CardFormHelper.handlePaymentOutcome(productId, this.$currency, outcomeErrorCode, localizedMessage2, this.$listener);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Continues only when ApiErrorHandler.checkResponse returns true. It receives an API
        // exception built from the response, plus the response, this callback and the call.
        if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            // The body is required to be non-null once the check has passed.
            boolean isFreeTrial = ((CompletedStripeResponse) body).isFreeTrial();
            // attachment TRUE marks the success case of this event.
            BelladorMessageEvent belladorMessageEvent = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
            belladorMessageEvent.attachment = Boolean.TRUE;
            EventBus.getDefault().post(belladorMessageEvent);
            AppLogger.INSTANCE.log("opening SubscribeResultFragment");
            String productId = this.$productId;
            // A free trial sends no revenue. A paid start sends amount and currency together, for
            // example 9.99 with the stored currency string.
            if (isFreeTrial) {
                AnalyticsTracker.trackFreeTrialStarted(productId, 1);
            } else {
                CurrencyAndRevenue currencyAndRevenue = new CurrencyAndRevenue(this.$amount, this.$currency);
                AnalyticsTracker.trackSubscriptionStarted(currencyAndRevenue, productId, 1);
            }
            // Stays null when there is no activity, and the guard below then skips the screen.
            androidx.fragment.app.a_2 transaction = null;
            FragmentActivity fragment = this.$fragment;
            if (fragment != null) {
                FragmentManager fragmentManager = fragment.getSupportFragmentManager();
                transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                // The anim_in/anim_out resources go to the transaction only when isEInkSupported
                // is false for this activity.
                if (!AppUtils.isEInkSupported(this.$fragment)) {
                    transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                transaction.d(null);
            }
            if (transaction != null) {
                SubscribeResultFragment.Companion companion = SubscribeResultFragment.Companion;
                // The result fragment goes into android.R.id.content. It gets the isFreeTrial flag
                // read from the response body, and its tag comes from the companion.
                transaction.e(android.R.id.content, cancellation.SubscribeResultFragment.newInstance(Boolean.TRUE, "", isFreeTrial, false, false), companion.i(), 1);
                transaction.j(true);
            }
        }
    }
}
