/*
 * Runs one of the BookQuotesReviewsFragment actions, chosen by the index fixed at construction.
 * Indices 0 to 2 switch the list filter: each shows the loading state, raises needsListReset,
 * stores the filter and restarts pagination. Index 3 pops the back stack, and any other index
 * shares the loaded book.
 */
package app.bookdetails2

import app.book.navigation.AppNavigator

class BookDetailsActionLambda(
    private val owner: BookQuotesReviewsFragment,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                owner.showLoadingState()
                owner.needsListReset = true
                // The three filter branches differ only in the value stored, so the index doubles
                // as the filter id. For example, index 2 stores selectedFilter = 2.
                owner.getViewModel().selectedFilter = 0
                owner.paginator.resetPagination()
            }

            1 -> {
                owner.showLoadingState()
                owner.needsListReset = true
                owner.getViewModel().selectedFilter = 1
                owner.paginator.resetPagination()
            }

            2 -> {
                owner.showLoadingState()
                owner.needsListReset = true
                owner.getViewModel().selectedFilter = 2
                owner.paginator.resetPagination()
            }

            3 -> owner.popBackStackSafely()
            else -> {
                // Sharing is skipped while the view model has no book info yet.
                val bookInfoResponse = owner.getViewModel().bookInfo
                if (bookInfoResponse != null) {
                    AppNavigator.showShareBook(owner.requireActivity(), bookInfoResponse)
                }
            }
        }
    }
}
