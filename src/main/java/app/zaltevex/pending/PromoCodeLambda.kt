/*
 * Handles one callback argument according to kind. Kind 0 treats it as a promo code and launches
 * PromoCodeFetcher in the view model's scope. Kind 2 hands a UiResult to the promo code view's
 * handler, together with a PromoLambda that refreshes packages. Any other kind treats it as a
 * list. The argument must match its kind, or the cast throws.
 */
package app.zaltevex.pending

import androidx.lifecycle.viewModelScope
import app.billing3.ProductQueryListener
import app.billing3.SubscriptionHelper
import app.checkout.PromoCodeFetcher
import app.checkout.SubscriptionPricesRequest
import app.tasks.DispatchTask
import app.text2.UiResult
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class PromoCodeLambda(val fragment: ChangePackageFragment, val kind: Int) : Lambda<Unit>(1), (Any) -> Unit {

    /**
     * Kind 1 posts a DispatchTask to the root layout, so it runs later on the view's message
     * queue. Other kinds start a billing connection whose ProductQueryListener requests
     * subscription prices for the list.
     */
    fun handleItems(list: ArrayList<*>) {
        if (kind == 1) {
            fragment.packageBinding.rootLayout.post(DispatchTask(16, fragment, list))
        } else {
            val viewModel = fragment.viewModel
            val billingManager = billingprovider.BillingProvider.getBillingManager()
            billingManager.startConnection(
                ProductQueryListener(billingManager, SubscriptionPricesRequest(viewModel, list, false, true), list)
            )
        }
    }

    override fun invoke(conv: Any) {
        when (kind) {
            0 -> {
                val promoCode = conv as String
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = PromoCodeFetcher(viewModel, promoCode, null))
            }
            1 -> handleItems(conv as ArrayList<*>)
            2 -> {
                val handler = fragment.packageBinding.promoCodeView.promoCodeHandler
                val result = conv as UiResult
                handler.onResult(result, PromoLambda(fragment, 1))
            }
            else -> handleItems(conv as ArrayList<*>)
        }
    }
}
