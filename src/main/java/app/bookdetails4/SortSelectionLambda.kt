/*
 * Handles a choice in the reviews sort menu. It clears the list to the empty state, sets the view
 * model's rating to the chosen index, and restarts pagination. Any index above 1 maps to rating 2.
 */
package app.bookdetails4

class SortSelectionLambda(val fragment : BookReviewsFragment, val index : Int) : Function0<Unit> {
    override fun invoke() {
        // Every branch sets the rating before resetPagination, so the reset runs only after the
        // new rating is in place.
        when (index) {
            0 -> {
                fragment.showEmptyState()
                fragment.viewModel.rating = 0
                fragment.paginator.resetPagination()
            }

            1 -> {
                fragment.showEmptyState()
                fragment.viewModel.rating = 1
                fragment.paginator.resetPagination()
            }

            else -> {
                fragment.showEmptyState()
                fragment.viewModel.rating = 2
                fragment.paginator.resetPagination()
            }
        }
    }
}
