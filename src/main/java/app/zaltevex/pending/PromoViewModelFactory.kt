/*
 * Builds a new SubscriptionViewModel on each call; PromoLambda wraps it in ViewModelFactory for
 * ViewModelProvider.
 */
package app.zaltevex.pending

import app.checkout.SubscriptionViewModel
import kotlin.jvm.internal.Lambda

object PromoViewModelFactory : Lambda<SubscriptionViewModel>(0), () -> SubscriptionViewModel {
    override fun invoke(): SubscriptionViewModel {
        return SubscriptionViewModel()
    }
}
