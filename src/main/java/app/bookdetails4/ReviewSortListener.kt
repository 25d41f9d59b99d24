package app.bookdetails4

import android.view.View
import android.widget.AdapterView

/**
 * The sort spinner of the reviews screen: position 0 lists the newest reviews, position 1 the most
 * agreed. A choice reloads the list from its first page in that order.
 */
class ReviewSortListener(val fragment: BookReviewsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.showEmptyState()
        fragment.paginator.page = 1
        fragment.paginator.endReached = false
        fragment.paginator.loading = true
        fragment.viewModel.addReview(1, position == 1)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
