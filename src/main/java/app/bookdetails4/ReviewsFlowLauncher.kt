/*
 * Collects the UsersReviewsFragment view model's stateFlow into a QuotesStateCollector while the
 * fragment is STARTED; launch suspends until the lifecycle is destroyed.
 */
package app.bookdetails4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ReviewsFlowLauncher(private val fragment: UsersReviewsFragment) {
    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.stateFlow.collect(QuotesStateCollector(fragment))
        }
    }
}
