/*
 * Supplies new ReviewsAdapter instances as a lazy initializer; DEFAULT and SECONDARY are shared
 * factories that differ only in their type value.
 */
package app.bookdetails4

import ui.reviews.ReviewsAdapter

internal class ReviewAdapterFactory(private val type: Int) : () -> ReviewsAdapter {
    override fun invoke(): ReviewsAdapter = when (type) {
        DEFAULT_TYPE -> ReviewsAdapter()
        else -> ReviewsAdapter()
    }

    companion object {
        internal val DEFAULT_TYPE = 0
        internal val DEFAULT = ReviewAdapterFactory(DEFAULT_TYPE)
        internal val SECONDARY = ReviewAdapterFactory(1)
    }
}
