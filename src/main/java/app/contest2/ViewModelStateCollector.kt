/*
 * Sends each uiState emission to a ViewStateCollector, and the hard cast throws if the view model
 * is any other type.
 */
package app.contest2

import app.flow.ViewStateCollector

suspend fun collectTransactions(viewModel: ContestTransactionsFragment) {
    (viewModel.viewModel.value as ContestTransactionsViewModel).uiState.collect(ViewStateCollector(viewModel, 21))
}
