/*
 * Handles a checkout-button click on SubscribeFragment in one of two ways. If the view model is
 * refreshing or has a trial, or BlockListChecker.isBlocked() is true, control goes to
 * startPaymentFlow. Otherwise a click_checkout_button event goes to the identification listeners
 * and the debug analytics list, and SubscriptionFlow.subscribe starts for the selected package.
 */
package app.checkout

import app.analytics.AnalyticsUtils
import app.analytics2.AnalyticsEvent2
import app.init.BlockListChecker
import app.payment.SubscriptionFlow
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import debug.AnalyticsLogItem
import debug.DebugListsFragment
import reader.callback.ReaderCallback

internal suspend fun SubscribeFragment.checkoutClick() {
    val isIranCountry = BlockListChecker.isBlocked()
    if (viewModel.isRefreshing ||
        viewModel.hasTrial || isIranCountry
    ) {
        startPaymentFlow(isIranCountry)
    } else {
        val event = AnalyticsEvent2("click_checkout_button", HashMap<String, Any>())
        // The cast assumes every listener is a ReaderCallback; an element of another type throws
        // while iterating.
        for (listener in AnalyticsUtils.identificationListeners as ArrayList<ReaderCallback>) {
            listener.onPageEvent(event)
        }
        DebugListsFragment.analyticsEvents.add(AnalyticsLogItem(event))
        my.d_2.b().e(BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired))
        val activity = requireActivity()
        // selectedPackage must already be set when this branch runs, because a null value throws
        // here.
        val identifier = SubscriptionFlow.selectedPackage!!.identifier
        SubscriptionFlow.subscribe(
            activity,
            identifier,
            null,
            null,
            null,
            paymentId = 0,
            actionSource = viewModel.actionSource,
            subscribeStage = 1
        )
        val button = bi.subscribeWithGoogleButton
        com.bumptech.glide.g_2.p(button)
    }
}
