/*
 * Runs one of two jobs, picked by switchKind, whenever it is invoked. Kinds 0 and 1 treat the
 * input as a FragmentActivity and open the stored PageReference through DeepLinkRouter. Any other
 * kind treats the input as a Resource. On Success, it maps each price response to a
 * GlobalSkuDetails and hands the list to SubscriptionViewModel.loadPackages. The constructor used
 * decides what target and payload hold, so it has to agree with switchKind.
 */
package app.deeplink

import androidx.fragment.app.FragmentActivity
import app.billing3.SubscriptionHelper
import app.checkout.SubscriptionViewModel
import app.checkout.InitialPackage
import com.bellador.app.model.common.GlobalSkuDetails
import com.bellador.app.model.api.response.stripe.SubscriptionPricesResponse
import app.parcel.ActionSource
import app.retry.Resource
import app.retry.Success

class SubscriptionPricesHandler : Function1<Any?, Unit> {
    @JvmField
    val switchKind: Int

    @JvmField
    val target: Any

    @JvmField
    val payload: Any

    @JvmField
    val firstFlag: Boolean

    @JvmField
    val secondFlag: Boolean

    constructor(
        viewModel: SubscriptionViewModel,
        list: ArrayList<*>,
        firstFlag: Boolean,
        secondFlag: Boolean
    ) {
        // Fixed at 2 so invoke takes the price branch, where target and payload are cast back to
        // the view model and package list.
        switchKind = 2
        target = viewModel
        payload = list
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
    }

    constructor(
        pageReference: PageReference,
        firstFlag: Boolean,
        actionSource: ActionSource,
        secondFlag: Boolean,
        switchKind: Int
    ) {
        this.switchKind = switchKind
        target = pageReference
        this.firstFlag = firstFlag
        payload = actionSource
        this.secondFlag = secondFlag
    }

    override fun invoke(input: Any?) {
        when (switchKind) {
            0, 1 -> openDeepLink(this, input as FragmentActivity)
            else -> {
                // Any Resource that is not a Success is dropped, so loadPackages runs only after
                // prices arrive.
                val resource = input as Resource
                if (resource is Success) {
                    val arrayList = ArrayList<GlobalSkuDetails>()
                    // Keeps the body's order: three responses give three GlobalSkuDetails in that
                    // same order.
                    for (subscriptionPricesResponse in resource.response.body as List<SubscriptionPricesResponse>) {
                        arrayList.add(subscriptionPricesResponse.toGlobalProduct())
                    }
                    // Takes the first entry's currency, so an empty body sets the fallback to null.
                    SubscriptionHelper.fallbackCurrencyCode = (resource.response.body as List<SubscriptionPricesResponse>?)?.firstOrNull()?.currency

                    SubscriptionViewModel.loadPackages(
                        target as SubscriptionViewModel,
                        payload as ArrayList<InitialPackage>,
                        firstFlag,
                        secondFlag,
                        arrayList
                    )
                }
            }
        }
    }
}

/**
 * Relies on the second constructor having put a PageReference in target and an ActionSource in
 * payload.
 */
private fun openDeepLink(
    subscriptionPricesHandler: SubscriptionPricesHandler,
    activity: FragmentActivity,
) {
    DeepLinkRouter.executeDeepLink(
        subscriptionPricesHandler.target as PageReference,
        activity,
        subscriptionPricesHandler.firstFlag,
        subscriptionPricesHandler.payload as ActionSource,
        subscriptionPricesHandler.secondFlag
    )
}
