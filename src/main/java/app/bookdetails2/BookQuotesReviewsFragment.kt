/*
 * Shows a book's reviews or quotes page by page. setupViews wires the filter tabs, the sort
 * spinner and the row listeners, then hands paging to an EndlessScrollListener whose callback
 * (ReviewActionLambda kind 3) requests each page. appendReviewsPage puts each loaded page into
 * reviewsAdapter. needsListReset and the paginator's page, loading and endReached fields are the
 * state shared between these steps.
 */
package app.bookdetails2

import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.basefragment.BaseFragment
import app.bookdetails.BookDetailsViewModel
import app.bookdetails3.AddRateToBookFragment
import app.databinding2.FragmentAllBookQuotesReviewsBinding
import com.bellador.app.R
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest
import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel
import com.bumptech.glide.g_2
import kotlinx.coroutines.launch
import listeners.EndlessScrollListener
import ui.reviews.ReviewsAdapter

/**
 * All of a book's reviews (isReviewArg true) or quotes (false), page by page, with filter tabs and a sort choice.
 * The book is the one the activity's [BookDetailsViewModel] holds.
 */
class BookQuotesReviewsFragment : BaseFragment() {
    @JvmField
    var bi: FragmentAllBookQuotesReviewsBinding? = null

    /**
     * Fragment-scoped, so this screen's filter, sort and requests are kept apart from the
     * activity-scoped book model below.
     */
    private val viewModel: BookQuotesReviewsViewModel by viewModels()

    @JvmName("getQuotesReviewsViewModel")
    fun getViewModel(): BookQuotesReviewsViewModel = viewModel

    /**
     * Shared with the book screen through the activity; bookId and bookInfo are read from it.
     */
    private val bookViewModel: BookDetailsViewModel by activityViewModels()

    /** The like type of this screen's rows. */
    @JvmField
    val filterSpinnerAdapter: Lazy<AddLikeToPostRequest.LIKE_TYPE> = lazy(LikeTypeLambda(this))

    val reviewsAdapter = ReviewsAdapter()

    val adapter: ReviewsAdapter get() = reviewsAdapter

    /** Set when the filter changes: the next page replaces the list instead of extending it. */
    var needsListReset = false

    lateinit var paginator: EndlessScrollListener

    /**
     * Falls back to true both when there are no arguments and when the key is absent, so the
     * screen defaults to reviews.
     */
    val isReview: Boolean get() = arguments?.getBoolean(AddRateToBookFragment.isReviewArg, true) ?: true

    val bookId: String get() = bookViewModel.bookId


    override val layoutId: Int = R.layout.fragment_all_book_quotes_reviews

    override val screenName: String? = null

    fun showLoadingState() {
        bi?.let { g_2.N0(it.loadingAnimation) }
    }

    override fun setupViews() {
        val binding = requireBinding() as FragmentAllBookQuotesReviewsBinding
        bi = binding
        // Copied once at setup; the view model derives the edition id of every request from it, so
        // it has to be set before the first page is asked for.
        viewModel.bookInfo = bookViewModel.bookInfo
        // Runs on the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ReviewsRepeatCoroutine(this@BookQuotesReviewsFragment).run() }

        // The quotes screen keeps the layout's own title; only the reviews screen replaces it.
        if (isReview) binding.titleText.text = getString(R.string.all_reviews)
        binding.tabLayout.setTabTitles(listOf(getString(R.string.all), getString(R.string.all_ratings), getString(R.string.all_reviews)))
        binding.tabLayout.setOnFirstTabClickListener(BookDetailsActionLambda(this, 0))
        binding.tabLayout.setOnSecondTabClickListener(BookDetailsActionLambda(this, 1))
        binding.tabLayout.setOnThirdTabClickListener(BookDetailsActionLambda(this, 2))
        // Restores the tab from the view model, which outlives the view, for example across a
        // rotation.
        binding.tabLayout.setTabWithId(viewModel.selectedFilter)

        // Index 0 is the newest-first option and index 1 the most-agreed option.
        val options = listOf(getString(R.string.new_reviews), getString(R.string.most_agreed))
        val spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, options)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sortSpinner.adapter = spinnerAdapter

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.tabContentList.layoutManager = layoutManager
        binding.tabContentList.adapter = reviewsAdapter.apply {
            // Likes have their own listener; the other row actions share ReviewActionLambda and
            // are told apart by its kind.
            likeListener = LikeToggleLambda(this@BookQuotesReviewsFragment)
            unlikeListener = ReviewActionLambda(this@BookQuotesReviewsFragment, 2)
            commentListener = ReviewActionLambda(this@BookQuotesReviewsFragment, 0)
            optionsListener = ReviewActionLambda(this@BookQuotesReviewsFragment, 1)
        }
        paginator = EndlessScrollListener(binding.tabContentList, layoutManager, ReviewActionLambda(this, 3), 3)

        showLoadingState()
        // Set before the first page so that page replaces any rows the adapter still holds, since
        // the adapter belongs to the fragment and outlives a recreated view.
        needsListReset = true
        paginator.resetPagination()
    }

    companion object {
        /** Shows one loaded page: replaces the list after a filter change, else appends; an empty page ends paging. */
        @JvmStatic
        fun appendReviewsPage(fragment: BookQuotesReviewsFragment, items: List<UserReviewsModel>) {
            fragment.bi?.let { g_2.Y(it.loadingAnimation) }
            val adapter = fragment.reviewsAdapter
            // Example: with 20 rows shown and a page of 10 arriving, the adapter gets 30 rows, or
            // just the 10 when needsListReset is set. A null reviews list counts as empty.
            val rows = if (fragment.needsListReset) items else (adapter.reviews ?: arrayListOf<Any?>()) + items
            // Cleared at once so that only the first page after a reset replaces the list.
            fragment.needsListReset = false
            // The second argument is true on the quotes screen.
            adapter.setReviews(rows, !fragment.isReview)
            // Clears loading so the paginator can ask for the next page.
            fragment.paginator.loading = false
            // An empty page sets endReached; any other page moves page forward, for example from 1
            // to 2, for the next request.
            if (items.isEmpty()) fragment.paginator.endReached = true else fragment.paginator.page++
        }
    }
}
