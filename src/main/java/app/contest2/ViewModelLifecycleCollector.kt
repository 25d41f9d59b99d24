/*
 * Collects transaction state only while the fragment is at least STARTED, and starts collecting
 * again each time it returns to that state.
 */
package app.contest2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectTransactionsLifecycle(viewModel: ContestTransactionsFragment) {
    viewModel.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectTransactions(viewModel)
    }
}
