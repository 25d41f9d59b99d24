/*
 * Collects the view model's reviewsFlow into a BookDetailsStateCollector; run suspends until the
 * flow completes or the caller is cancelled.
 */
package app.bookdetails2

class ReviewsFlowCollector(
    private val owner: BookQuotesReviewsFragment
) {
    suspend fun run() {
        val reviewsFlow = owner.getViewModel().reviewsFlow
        val collector = BookDetailsStateCollector(owner)
        reviewsFlow.collect(collector)
    }
}
