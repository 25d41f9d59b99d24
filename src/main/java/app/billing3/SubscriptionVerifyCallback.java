/*
 * Handles the outcome of a subscription-verification API call in one of two variants chosen by
 * type, and the four untyped slots mean different things in each. For type 0, a failure reports an
 * error to an optional SubscriptionHandler: the already-subscribed text for status 409, the status
 * code followed by a fixed message for other HTTP errors, and code 5000 for anything else. A type
 * 0 response that passes ApiErrorHandler.handleApiException records free-trial or paid-start
 * analytics and then shows the payment fragment. Every other type passes the activity to f_2.a0,
 * then either runs an action on failure or builds a MessageRequest when the response passes
 * handleResponseException.
 */
package app.billing3;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.payment.SubscriptionFlow;
import app.purchase.SubscriptionHandler;
import app.tasks.ViewParams;
import app.text.ResponseCallback;

import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ErrorInfo;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.subscribe.SubscriptionVerification;
import com.bellador.app.model.api.response.user.CurrencyAndRevenue;
import com.bellador.app.model.common.MessageRequest;
import com.bellador.app.model.common.subs.SubscriptionPackage;
import com.bellador.app.view_model.util.subs.errors.Sub_UnIdentifiedServerError;
import com.android.billingclient.api.Purchase;

import app.util6.ApiErrorHandler;
import uy.h_2;
import uy.k_2;
import uy.t0_2;

public final class SubscriptionVerifyCallback implements k_2 {

    // Selects which of the callback variants below this instance handles.
    public final int type;

    /**
     * Type 0: a String passed as the first argument to trackFreeTrialStarted and
     * trackSubscriptionStarted. Other types: the FragmentActivity used as host on both failure and
     * response.
     */
    public final Object first;

    /**
     * Type 0: the Context used for resource strings and for showing the payment fragment. Other
     * types: the ResponseCallback packed into ViewParams.
     */
    public final Object second;

    /**
     * Type 0: a SubscriptionHandler that may be null, so every failure path null-checks it before
     * reporting. Other types: the Function0 packed into ViewParams as its action.
     */
    public final Object third;

    /**
     * Type 0: the Purchase whose c() value goes into the log and into the unknown-error exception.
     * Other types: the Function0 run after a failure.
     */
    public final Object fourth;

    /**
     * Slots are stored unchecked and cast only when a callback fires, so a slot of the wrong type
     * for the chosen variant fails there with ClassCastException.
     */
    public SubscriptionVerifyCallback(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void o(h_2 apiCall, Throwable t) {
        int i = this.type;
        if (i == 0) {
            tw.m_2.i(apiCall, "call");
            tw.m_2.i(t, "t");
            xy.a_2 logger = xy.c_2.a;
            Purchase purchase = (Purchase) this.fourth;
            // The purchase is cast and read before any branch, so type 0 relies on a non-null
            // fourth slot even when no handler was supplied.
            logger.c("%s%s", "SUB  verifcation failed for : " + purchase.c() + "  ", t.getMessage());
            Object obj = this.third;
            if (t instanceof ExceptionWithResponse) {
                ExceptionWithResponse exceptionWithResponse = (ExceptionWithResponse) t;
                // 409 means the purchase is already linked to a subscription
                if (exceptionWithResponse.getResponse() != null && exceptionWithResponse.getResponse().a.d == 409) {
                    SubscriptionHandler subscriptionHandler = (SubscriptionHandler) obj;
                    if (subscriptionHandler != null) {
                        String string = ((Context) this.second).getString(R.string.you_are_already_subscribed);
                        Exception exception = (Exception) t;
                        subscriptionHandler.onSubscribeError(exceptionWithResponse.getResponse().a.d, exception, string);
                    }
                } else {
                    SubscriptionHandler subscriptionHandler = (SubscriptionHandler) obj;
                    if (subscriptionHandler != null) {
                        // The message is the status code with the fixed text appended and no
                        // separator, so a 500 response produces "500" immediately followed by that
                        // text.
                        String message = exceptionWithResponse.getResponse().a.d
                                + "\u0646\u0639\u062a\u0630\u0631. \u062d\u062f\u062b \u062e\u0637\u0623 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641 \u0641\u064a \u0627\u0644\u0634\u0628\u0643\u0629. ";
                        Exception exception = (Exception) t;
                        subscriptionHandler.onSubscribeError(exceptionWithResponse.getResponse().a.d, exception, message);
                    }
                }
            } else {
                SubscriptionHandler subscriptionHandler = (SubscriptionHandler) obj;
                if (subscriptionHandler != null) {
                    // Failures that are not ExceptionWithResponse carry no status, so the fixed
                    // code 5000 is reported, with the purchase's c() value in the exception text.
                    subscriptionHandler.onSubscribeError(5000,
                            new Sub_UnIdentifiedServerError("Unknown error in verifying token " + purchase.c()),
                            "\u0646\u0639\u062a\u0630\u0631. \u062d\u062f\u062b \u062e\u0637\u0623 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641 \u0641\u064a \u0627\u0644\u0634\u0628\u0643\u0629.");
                }
            }
            return;
        }
        tw.m_2.i(apiCall, "call");
        tw.m_2.i(t, "t");
        // Every variant other than 0 handles failure the same way: the activity goes to f_2.a0
        // first, then the fourth slot's action runs.
        com.bumptech.glide.f_2.a0((FragmentActivity) this.first);
        ((kotlin.jvm.functions.Function0) this.fourth).invoke();
    }

    @Override
    public final void j(h_2 apiCall, t0_2 apiResponse2) {
        int i = this.type;
        if (i == 0) {
            tw.m_2.i(apiCall, "call");
            tw.m_2.i(apiResponse2, "response");
            ErrorInfo errorInfo = com.bumptech.glide.f_2.U(apiResponse2);
            // The body is used only when handleApiException returns true; a false result ends the
            // callback with nothing more done here, and a null body also returns without calling
            // the handler.
            if (ApiErrorHandler.handleApiException(new BelladorApiException(errorInfo), apiResponse2, this, apiCall)) {
                SubscriptionVerification subscriptionVerification = (SubscriptionVerification) apiResponse2.b;
                if (subscriptionVerification == null) {
                    return;
                }
                String str = (String) this.first;
                Context context = (Context) this.second;
                SubscriptionHandler subscriptionHandler = (SubscriptionHandler) this.third;
                // A free trial is tracked with no revenue. A paid start is tracked only when
                // SubscriptionFlow.selectedPackage is set, using its price in macros and currency
                // code, so a null package skips analytics but still shows the payment fragment.
                if (subscriptionVerification.isFreeTrial) {
                    AnalyticsUtils.tracker.getClass();
                    AnalyticsTracker.trackFreeTrialStarted(str, 2);
                } else {
                    SubscriptionPackage subscriptionPackage = SubscriptionFlow.selectedPackage;
                    if (subscriptionPackage != null) {
                        AnalyticsTracker analyticsTracker = AnalyticsUtils.tracker;
                        double priceInMacros = subscriptionPackage.getPriceInMacros();
                        String realCurrencyCode = subscriptionPackage.getRealCurrencyCode();
                        CurrencyAndRevenue currencyAndRevenue = new CurrencyAndRevenue(priceInMacros, realCurrencyCode);
                        analyticsTracker.getClass();
                        AnalyticsTracker.trackSubscriptionStarted(currencyAndRevenue, str, 2);
                    }
                }
                String str2 = SubscriptionHelper.cachedCurrencyCode;
                // The server's isFreeTrial flag, not the selected package, decides which mode the
                // payment fragment is shown in.
                SubscriptionHelper.showPaymentFragment(context, subscriptionVerification.isFreeTrial, subscriptionHandler);
                return;
            }
            return;
        }
        tw.m_2.i(apiCall, "call");
        tw.m_2.i(apiResponse2, "response");
        FragmentActivity host = (FragmentActivity) this.first;
        // The host goes to f_2.a0 before the error check, so this happens for every response,
        // whether or not it passes.
        com.bumptech.glide.f_2.a0(host);
        ErrorInfo errorInfo = com.bumptech.glide.f_2.U(apiResponse2);
        if (ApiErrorHandler.handleResponseException(new BelladorApiException(errorInfo), apiResponse2, this, apiCall)) {
            ResponseCallback responseCallback = (ResponseCallback) this.second;
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.third;
            // ViewParams bundles the callback, host, raw response and action so they travel
            // together with the MessageRequest built from the four string resources.
            ViewParams viewParams = new ViewParams(responseCallback, host, apiResponse2, action);
            com.bumptech.glide.f_2.T0(host, new MessageRequest(R.string.alread_subscribed, R.string.wrong_account_desc,
                    R.string.switch_account, R.string.skip, viewParams, true), true);
        }
    }
}
