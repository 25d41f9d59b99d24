package app.store

import androidx.fragment.app.FragmentActivity
import app.billing2.GoogleSubscribeRequest
import app.billing3.PurchaseFlowListener
import app.parcel.ActionSource
import app.payment.SubscriptionFlow
import app.purchase.SubscriptionHandler
import billingprovider.BillingProvider

/**
 * Starts the Google Play purchase of one subscribe request: once the billing connection is up,
 * PurchaseFlowListener launches the flow (an upgrade or downgrade when the request names the old
 * product) and SubscriptionHandler shows the outcome. The store client is the billing stand-in,
 * which answers unpaid.
 */
class PurchaseHelper {
    fun launchPurchase(activity: FragmentActivity, actionSource: ActionSource, request: GoogleSubscribeRequest) {
        val manager = BillingProvider.getBillingManager()
        val handler = SubscriptionHandler(activity, actionSource, request)
        manager.startConnection(
            PurchaseFlowListener(
                manager, handler, activity, SubscriptionFlow.useDiscount, request.productIdentifier,
                request.oldSubscribedSku, request.previousGooglePurchaseToken ?: "", true, false,
                activity.applicationContext, actionSource
            )
        )
    }
}
