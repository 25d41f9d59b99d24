/*
 * Supplies a new SubscriptionViewModel on each call, and instance is the shared supplier.
 */
package app.checkout

class CheckoutViewModelFactory : () -> SubscriptionViewModel {
    override fun invoke(): SubscriptionViewModel {
        return SubscriptionViewModel()
    }

    companion object {
        val instance = CheckoutViewModelFactory()
    }
}
