/*
 * Handles the server reply that starts a Stripe subscription. Its flow mirrors the card-change
 * callback: an accepted reply stores a SubscriptionFlow and posts the overlay-hide event. The
 * client secret then goes to Stripe's setup or payment next-action step. A failure is logged to
 * analytics, reported and passed on to CardFormHelper. It differs in the values given to
 * SubscriptionFlow and in its fallback error code.
 */
package app.aldarel

import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.util6.ApiErrorHandler
import app.errors.ErrorReporter
import app.parcel.ActionSource
import app.stripe.PendingPayment
import com.bellador.app.model.api.base.BelladorApiException
import com.bellador.app.model.api.response.stripe.StripeIntilizationResponse
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bumptech.glide.f_2
import com.stripe.android.Stripe
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StripeSubscriptionCallback(
    private val activity: FragmentActivity,
    private val planId: String,
    private val tag: String,
    private val amount: Float,
    private val callback: ActionSource,
    private val stripe: Stripe,
) : Callback<StripeIntilizationResponse> {
    override fun onResponse(
        call: Call<StripeIntilizationResponse>,
        response: Response<StripeIntilizationResponse>) {
        val wrapper = BelladorApiException(f_2.U(response))
        // The response must pass isSuccessful before any flow is stored or Stripe is called.
        if (ApiErrorHandler.isSuccessful(wrapper, response, this, call)) {
            val stripeResponse = response.body() as StripeIntilizationResponse
            // Unlike the card-change callback, this flow gets an empty currency code and false for
            // both flags.
            PendingPayment.paymentCallback = SubscriptionFlow(
                amount,
                activity,
                callback,
                "",
                tag,
                planId,
                false,
                false,)
            val event = BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentLoadingHideToggle)
            event.attachment = true
            EventBus.getDefault().post(event)

            // A zero intentType uses the setup-intent next action; other values use the payment
            // one.
            if (stripeResponse.intentType == 0) stripe.handleNextActionForSetupIntent(activity,
                    stripeResponse.cardClientSecret,)
            else stripe.handleNextActionForPayment(activity,
                    stripeResponse.cardClientSecret,)
        }
    }

    override fun onFailure(call: Call<StripeIntilizationResponse>, t: Throwable) {
        // Non-API throwables get 3002, so analytics and CardFormHelper can tell this call apart
        // from the card change, which uses 3001.
        val errorCodeString = when (t) {
            is BelladorApiException -> t.getFirstError()
            else -> 3002
        }
        AnalyticsTracker.trackSubscribeFailed(tag, "initiateStripeSubscriptionProcess", 1, t.localizedMessage ?: "unknown", errorCodeString)
        ErrorReporter.reportThrowable(t)
        CardFormHelper.handlePaymentOutcome(
            tag,
            planId,
            errorCodeString.toInt(),
            t.localizedMessage ?: "unknown",
            callback,)
        return
    }
}
