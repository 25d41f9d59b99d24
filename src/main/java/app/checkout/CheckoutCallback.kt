/*
 * Wraps one of three SubscribeFragment actions in a no-argument function chosen by index: 0 and 1
 * run a view-model call and return Unit, and any other index returns the view model.
 */
package app.checkout

import androidx.lifecycle.ViewModelProvider
import app.gallery.ViewModelFactory

class CheckoutCallback(
    private val fragment: SubscribeFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                fragment.viewModel.observeBanner(fragment)
                Unit
            }

            1 -> {
                fragment.viewModel.refreshPackages(false)
                Unit
            }

            else -> {
                // ViewModelProvider returns the fragment-scoped SubscriptionViewModel if one
                // exists, otherwise it builds one through CheckoutViewModelFactory.instance.
                ViewModelProvider(
                    fragment,
                    ViewModelFactory(CheckoutViewModelFactory.instance)
                ).get(SubscriptionViewModel::class.java)
            }
        }
    }
}
