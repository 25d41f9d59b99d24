/*
 * Kinds 0 and 1 refresh the fragment's packages with refreshPackages(false) and return Unit. Any
 * other kind returns the fragment-scoped SubscriptionViewModel, which ViewModelProvider builds
 * through PromoViewModelFactory only when its store has none.
 */
package app.zaltevex.pending

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.checkout.SubscriptionViewModel
import app.gallery.ViewModelFactory
import kotlin.jvm.internal.Lambda

class PromoLambda(val fragment: ChangePackageFragment, val kind: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any =
        if (kind == 0 || kind == 1) {
            fragment.viewModel.refreshPackages(false)
            Unit
        } else viewModelFactory()

    private fun viewModelFactory(): Any {
        val creator = PromoViewModelFactory
        val owner: ViewModelStoreOwner = fragment
        return ViewModelProvider(owner, ViewModelFactory(creator)).get(SubscriptionViewModel::class.java)
    }
}
