/*
 * Feeds every value of the recommendations StateFlow to a BookRecommendationsCollector. Since a
 * StateFlow never completes, run returns only through cancellation.
 */
package app.bookdetails2

import kotlinx.coroutines.flow.StateFlow

class StateCollectorCoroutine(
    private val owner: RecommendationBooksFragment
) {
    suspend fun run() {
        val stateFlow: StateFlow<*> = owner.viewModel.stateFlow
        val collector = BookRecommendationsCollector(owner)
        stateFlow.collect(collector)
    }
}
