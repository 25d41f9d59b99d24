/*
 * Handles two chained subscription-eligibility responses for the cancel page. A callback of any
 * type other than 0 stores defer eligibility in SubscriptionFlow.hasPendingChange, then enqueues
 * the pause-eligibility request with a type-0 callback. The type-0 callback records pause
 * eligibility on the owner fragment and logs a "client_entered_cancel_page" event built from the
 * stored user, so it relies on the first stage having run. In both branches, a resource that is
 * not a Success is ignored.
 */
package app.subscribe

import android.text.format.DateFormat
import app.account.UserSessionManager
import app.analytics.AnalyticsUtils
import app.logging.EventLogger
import app.network.ApiFactory
import app.payment.SubscriptionFlow
import app.persistence.ReaderUtils
import app.retry.Resource
import app.retry.Success
import com.bellador.app.MainApplication
import com.bellador.app.model.api.response.subscribe.IsEligableForPause
import com.bellador.app.model.api.response.subscribe.IsEligibleForDeferResponse
import com.bumptech.glide.g_2
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

class SubscriptionCheckCallback(
    private val owner: YouWillMissFragment,
    val type: Int
) : Function1<Resource, Unit> {

    override fun invoke(h: Resource) {
        when (type) {
            0 -> {
                val h2 = h as? Success
                if (h2 != null) {
                    // Throws if the body is null or is not an IsEligableForPause.
                    val wasEligible = (h2.response.body!! as IsEligableForPause).isEligibleForPausing
                    owner.wasEligibleForOffer = wasEligible
                    val hasPendingChange = SubscriptionFlow.hasPendingChange
                    val user = UserSessionManager.getInstance().loadUser()
                    val currentSubscriptionExpiringDate = DateFormat.format("yyyy-MM-ddTHH:mm:ss", g_2.B(
                        UserSessionManager.getInstance().loadUser()?.subscriptionEndsOn
                    ).time).toString()
                    val now = g_2.N()

                    var remainingDays: Long = 0
                    if (currentSubscriptionExpiringDate != null) {
                        val d1: Date = g_2.B(currentSubscriptionExpiringDate)
                        val d2: Date = g_2.B(now)

                        //in milliseconds
                        val diff = d1.time - d2.time
                        // The conversion truncates toward zero: 36 hours gives 1 day, and minus 36
                        // hours gives -1.
                        remainingDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                    }

                    val extras = HashMap<String, Any?>()
                    extras["current_subscribe_payment_method"] = UserSessionManager.getInstance().loadUser()?.userPaymentChannelName
                    extras["current_subscribe_package_period"] = AnalyticsUtils.paymentPeriodName(user?.subscriptionPeriodAnalyticalName)
                    extras["current_subscribe_package"] = UserSessionManager.getInstance().loadUser()?.paymentMethodResponseExtraInfo
                    extras["current_subscribe_end_date"] = UserSessionManager.getInstance().loadUser()?.subscriptionEndsOn
                    // This carries the defer eligibility set by the previous stage, not pause
                    // eligibility.
                    extras["was_eligible_for_offer"] = hasPendingChange
                    extras["was_on_free_trial"] = user?.isTrialing
                    extras["was_eligible_for_pause"] = wasEligible
                    extras["remaining_days"] = remainingDays
                    EventLogger.logEvent("client_entered_cancel_page", extras)
                }
            }
            else -> {
                val h2 = h as? Success
                if (h2 != null) {
                    SubscriptionFlow.hasPendingChange = (h2.response.body!! as IsEligibleForDeferResponse).isEligibleForDefer
                    // Throws if appContext has not been set.
                    val call = ApiFactory.getApi(MainApplication.appContext!!).isEligableForPause
                    // The chained callback shares this owner, and the request is tagged with the
                    // owner's tag.
                    ReaderUtils.enqueueLogRequest(call, 10, owner.tag, SubscriptionCheckCallback(owner, 0))
                }
            }
        }
    }
}
