/*
 * Passes every value of bookDetailsViewModel.stateFlow to a BookDetailsReviewCollector for the
 * fragment.
 */
package app.bookdetails3

class ReviewFlowCollector(
    private val fragment: AddRateToBookFragment
) {

    suspend fun collectState() {
        fragment.bookDetailsViewModel.stateFlow.collect(BookDetailsReviewCollector(fragment))
    }
}
