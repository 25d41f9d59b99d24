/*
 * Packs three unrelated jobs for RecommendationBooksFragment behind one Function0, chosen by the
 * index fixed at construction. Index 0 builds a MainPageBookAdapter on the fragment's activity, 1
 * pops the back stack, and any other index opens the share screen for the loaded book.
 */
package app.bookdetails2

import ui.reviews.MainPageBookAdapter
import app.book.navigation.AppNavigator

class AdapterFactoryLambda(
    private val owner: RecommendationBooksFragment,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> MainPageBookAdapter(owner.requireActivity())
            1 -> {
                owner.popBackStackSafely()
                // The action branches yield Unit, which is why invoke returns Any instead of one
                // concrete type.
                Unit
            }
            else -> {
                val bookInfoResponse = owner.viewModel.bookInfo
                // Sharing is skipped while the view model has no book info yet.
                if (bookInfoResponse != null) {
                    AppNavigator.showShareBook(owner.requireActivity(), bookInfoResponse)
                }
                Unit
            }
        }
    }
}
