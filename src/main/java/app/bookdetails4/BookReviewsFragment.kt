/*
 * Builds the book reviews screen from the shared BookDetailsViewModel. setupViews binds the
 * layout, starts state collection, sets up the rating tabs, the ratings summary, the paged reviews
 * list, the header clicks and the sort spinner, then shows the reviews already held in bookInfo.
 * showReviews is the entry point for each page of results; it uses the paginator's page number to
 * decide whether to replace or append rows. bi and paginator are lateinit, so setupViews must
 * assign both before showReviews runs, which is why the paginator is built before the first
 * showReviews call.
 */
package app.bookdetails4

import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio_book.sync.ViewModelOwnerLambda
import app.basefragment.BaseFragment
import app.bookdetails.BookDetailsViewModel
import app.bookdetails2.ViewModelStoreLambda
import androidx.lifecycle.ViewModelStore
import app.databinding2.BookDetailsContentBinding
import app.ui.util.ToolbarClickListener
import com.bellador.app.R
import com.bellador.app.model.api.response.book.BookInfoResponse
import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel
import com.bumptech.glide.f_2
import app.tasks.toReviewItems
import com.bumptech.glide.g_2
import kotlinx.coroutines.launch
import listeners.EndlessScrollListener
import ui.reviews.RatingsAdapter
import ui.reviews.ReviewsAdapter

class BookReviewsFragment : BaseFragment() {

    /**
     * Set in setupViews; showEmptyState and showReviews throw if called before it.
     */
    lateinit var bi: BookDetailsContentBinding
    /**
     * Built on first access by the shared ReviewAdapterFactory.DEFAULT initializer, so setupViews
     * and showReviews use the same adapter instance.
     */
    val reviewsAdapter: ReviewsAdapter by lazy(ReviewAdapterFactory.DEFAULT)
    /**
     * The store comes from ViewModelStoreLambda(this, 5) and the factory is the activity's default
     * one, supplied by BookReviewsViewModelFactory.
     */
    val viewModel by createViewModelLazy(BookDetailsViewModel::class, ViewModelStoreLambda(this, 5) as () -> ViewModelStore, ViewModelOwnerLambda(this, 13), BookReviewsViewModelFactory(this))

    lateinit var paginator: EndlessScrollListener

    fun showEmptyState() {
        g_2.N0(bi.loader)
        g_2.Y(bi.tabsViewPager.noDataText)
    }

    fun hasToolbar() = false

    @LayoutRes
    override val layoutId = R.layout.fragment_book_reviews

    override fun setupViews() {
        // Throws ClassCastException if requireBinding returns another binding type.
        bi = requireBinding() as BookDetailsContentBinding

        // repeatOnLifecycle runs the collector each time the fragment reaches STARTED and cancels
        // it when the fragment drops below STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, ReviewStateCollector(this@BookReviewsFragment))
        }

        // Setup tabs
        val tabs = listOf(getString(R.string.all), getString(R.string.all_ratings), getString(R.string.all_reviews))
        bi.tabLayout.setTabTitles(tabs)
        bi.tabLayout.setOnFirstTabClickListener(SortSelectionLambda(this, DEFAULT_TAB))
        bi.tabLayout.setOnSecondTabClickListener(SortSelectionLambda(this, 1))
        bi.tabLayout.setOnThirdTabClickListener(SortSelectionLambda(this, 2))
        bi.tabLayout.setTabWithId(viewModel.rating)

        val bookDetailsResponse = viewModel.bookInfo
        // The `!= true` check treats a null response, null options and false the same way, so the
        // container is passed to g_2.Y in all three cases.
        if (bookDetailsResponse?.bookOptions?.isRatable != true) {
            g_2.Y(bi.bookRatingsContainer)
        }
        if (bookDetailsResponse?.bookOptions?.isReviewable != true) {
            g_2.Y(bi.bookReviewContainer)
        }
        val container = bi.tabsViewPager.container
        val text = getString(R.string.browse_all_reviews)
        bi.tabsViewPager.browseText.text = text
        g_2.N0(container)
        container.setOnClickListener(ToolbarClickListener(8))
        // A missing count becomes 0L, and missing member ratings become an empty list.
        val reviewCount = bookDetailsResponse?.ratingCount ?: 0L
        val ratingsAdapter = RatingsAdapter(reviewCount, bookDetailsResponse?.memberRatings ?: emptyList())
        bi.recyclerView.adapter = ratingsAdapter
        val formatRating = bookDetailsResponse?.averageRating ?: 0.0
        val formatted = f_2.Z0(formatRating)
        bi.footerText.text = formatted
        // The description is the formatted average, a space and the rating label, read back from
        // footerText after it is set.
        val desc = bi.footerText.text.toString() + " " + getString(R.string.rating)
        bi.emptyLayout.contentDescription = desc
        // Setup Reviews List
        val reviewsLayoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,
            false
        )
        bi.tabsViewPager.usersReviewsRV.layoutManager = reviewsLayoutManager
        bi.tabsViewPager.usersReviewsRV.adapter = reviewsAdapter.apply {
            likeListener = ReviewLikeLambda(this@BookReviewsFragment)
            commentListener = ReviewActionLambda(this@BookReviewsFragment, DEFAULT_TAB)
            optionsListener = ReviewActionLambda(this@BookReviewsFragment, 1)
            unlikeListener = ReviewActionLambda(this@BookReviewsFragment, 2)
        }
        paginator = EndlessScrollListener(
            bi.tabsViewPager.usersReviewsRV,
            reviewsLayoutManager,
            ReviewActionLambda(this@BookReviewsFragment, 3),
            3
        )
        // Called on the nullable response, so bookDetailsResponse is passed on as it is even when
        // it is null.
        val reviewsModel = bookDetailsResponse.toReviewItems()
        showReviews(reviewsModel)
        // Setup Headers Click Listeners
        bi.titleText.setOnClickListener(ReviewToggleClickListener(this, DEFAULT_TAB))
        showReviewCount(bookDetailsResponse)
        bi.subtitleText.setOnClickListener(ReviewToggleClickListener(this, 1))
        val options = listOf(getString(R.string.new_reviews), getString(R.string.most_agreed))
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, options)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        bi.sortSpinner.adapter = adapter
        val listener = ReviewSortListener(this)
        bi.sortSpinner.onItemSelectedListener = listener
    }

    fun showReviewCount(book: BookInfoResponse?) {
        // A missing count becomes 0L; the formatted number is wrapped in spaces before it fills
        // the rating_number string.
        bi.infoText.text = getString(R.string.rating_number, " " + f_2.Z0(book?.aggregates?.reviewCount ?: 0L) + " ")
    }

    fun showReviews(reviews: List<UserReviewsModel>) {
        // The flag is true only when the first page comes back empty; an empty later page leaves
        // the rows already shown in place.
        g_2.O0(bi.tabsViewPager.noDataText, reviews.isEmpty() && paginator.page == 1)
        g_2.Y(bi.loader)
        val rating = viewModel.rating
        bi.tabLayout.setTabWithId(rating)
        // A later page adds its rows to those shown.
        reviewsAdapter.setReviews(if (paginator.page == 1) reviews else reviewsAdapter.reviews + reviews, false)
        paginator.loading = false
        // An empty result stops further loading; otherwise the page advances, so the next
        // non-empty call appends its rows.
        if (reviews.isEmpty()) paginator.endReached = true else paginator.page++
    }

    override fun onResume() {
        super.onResume()
        try {
            // Rebinds every row on resume; any exception, such as bi not yet being initialized, is
            // caught and ignored.
            bi.tabsViewPager.usersReviewsRV.adapter?.notifyDataSetChanged()
        } catch (ignored: Exception) {
        }
    }

    var hasPendingLoad = false

    override val screenName: String? = null

    override fun getMenuRes(): Int = 0

    companion object {
        const val DEFAULT_TAB = 0
    }
}
