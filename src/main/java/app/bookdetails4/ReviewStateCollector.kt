/*
 * Collects the view model's state flow with a new ReviewsStateCollector, suspending until the flow
 * ends or the scope is cancelled.
 */
package app.bookdetails4

import kotlinx.coroutines.CoroutineScope

class ReviewStateCollector(val fragment : BookReviewsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stateFlow.collect(ReviewsStateCollector(fragment))
    }
}
