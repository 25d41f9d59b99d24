/*
 * Builds a new ContestTransactionsViewModel on every call, and FACTORY shares one factory
 * instance.
 */
package app.contest2

class StateHolderFactory : () -> ContestTransactionsViewModel {
    override fun invoke(): ContestTransactionsViewModel = ContestTransactionsViewModel()

    companion object {
        val FACTORY = StateHolderFactory()
    }
}
