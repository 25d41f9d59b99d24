/*
 * Builds the full book details screen from the activity-scoped BookDetailsViewModel: title,
 * description, cover pager, category chips and a list of detail rows. BaseFragment inflates
 * layoutId and then calls setupViews, which must assign binding50 first, because the toolbar and
 * bind methods that follow all read it. Every value comes from viewModel.bookInfo, and each
 * missing value falls back to an empty string, zero or an empty list. The detail rows are
 * assembled inside a lifecycleScope coroutine and passed to the adapter in a single call.
 */
package app.bookdetails4

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.basefragment.BaseFragment
import app.book.navigation.AppNavigator
import app.bookdetails.BookDetailsViewModel
import app.persistence.TaggedHolder as CoverImageSelector
import app.ext.notNull
import app.ui.adapter.DetailsAdapter as BookDetailsTextAdapter
import app.ui.adapter.ReadingItemsAdapter
import com.bellador.app.R
import app.databinding2.FragmentAllBookDetailsBinding
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsTextModel
import com.bellador.app.ui.fragments.book_details.domain.model.TextType
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.coroutines.launch

class AllBookDetailsFragment : BaseFragment() {
    private val viewModel: BookDetailsViewModel by activityViewModels()
    override val layoutId = R.layout.fragment_all_book_details
    override fun getMenuRes(): Int = 0
    override val screenName: String? = null
    fun hasShareOption(): Boolean = false
    private lateinit var binding50: FragmentAllBookDetailsBinding
    /**
     * The order matters: binding50 is lateinit, so any bind call made before the assignment would
     * throw.
     */
    override fun setupViews() {
        binding50 = requireBinding() as FragmentAllBookDetailsBinding
        toolbarSetup()
        bindBookBasicInfo()
        bindCategories()
        bindDetails()
    }

    private fun bindBookBasicInfo() {
        binding50.bookNameText.text = viewModel.bookInfo?.title
        binding50.bookDescriptionText.text = viewModel.bookInfo?.description

        val coverSelector = CoverImageSelector(
            binding50.bookCoverSlider,
            binding50.bookCoverIndicatorRV
        )
        // Covers are sorted by order and entries with a null URL are dropped, so orders 2 and 1
        // give the URL of order 1 first. The fallback applies only when coverImageUrls is null. An
        // empty list stays empty, while a null list becomes the single coverImageUrl or an empty
        // string.
        val images = viewModel.bookInfo?.coverImageUrls?.let {
            it.sortedBy { image -> image.order }.mapNotNull { image -> image.imageUrl }

        } ?: listOf(viewModel.bookInfo?.coverImageUrl ?: "")
        coverSelector.setupPager(
            images,
            true
        )

    }

    private fun bindCategories() {

        val categoriesLayoutManager = FlexboxLayoutManager(requireContext())
        categoriesLayoutManager.flexDirection = FlexDirection.ROW_REVERSE
        categoriesLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding50.bookCategoriesRv.layoutManager = categoriesLayoutManager

        binding50.bookCategoriesRv.adapter =
            ReadingItemsAdapter(viewModel.bookInfo?.categories?.toList() ?: listOf<Any>(), 1).apply {
                listener = {
                }
            }
    }

    private fun bindDetails() {

        val bookInfo = viewModel.bookInfo

        // For 90 minutes the value is "90" followed by the suffix. A null duration leaves the
        // row's value empty.
        val duration =
            if (bookInfo?.totalAudioBookDurationInMinutes != null)
                "${bookInfo.totalAudioBookDurationInMinutes.notNull()} د"
            else ""

        // The coroutine is tied to the fragment's lifecycle, so the rows are never set after the
        // fragment is destroyed.
        lifecycleScope.launch {

            val isAudioBookAvailable =
                viewModel.bookInfo?.editionInfo?.isAudioBookAvailable()

            // There are always five fixed rows. A missing page count shows "0", and the publisher
            // row carries the publisher id (0 when absent) with the flag true.
            val detailsItems = listOf(
                BookDetailsTextModel(
                    R.drawable.book_details_icon,
                    getString(R.string.pages_count),
                    (bookInfo?.editionInfo?.pageCount ?: 0).toString()
                ),
                BookDetailsTextModel(
                    R.drawable.timer_icon,
                    getString(R.string.duration),
                    duration
                ),
                BookDetailsTextModel(
                    R.drawable.publisher_icon,
                    getString(R.string.publisher),
                    viewModel.bookInfo?.gePublisherName().notNull(),
                    TextType(viewModel.bookInfo?.gePublisherId() ?: 0L, true)
                ),
                BookDetailsTextModel(
                    R.drawable.book_calendar,
                    getString(R.string.publishing_date),
                    bookInfo?.editionInfo?.publishingYear.notNull()
                ),
                BookDetailsTextModel(
                    R.drawable.barcode,
                    getString(R.string.isbn),
                    bookInfo?.editionInfo?.iSBN13.notNull()
                )
            )

            // The rows are the five fixed rows, then a producer row only when a producer exists,
            // then one row per author. For example, with no producer and two authors, one of them
            // role 12 while no audio book is available, the list has 5 + 0 + 1 = 6 rows. A null
            // isAudioBookAvailable counts as not available.
            binding50.bookDetailsRv.adapter = BookDetailsTextAdapter(
                detailsItems + ((bookInfo?.editionInfo?.producer?.let {
                    listOf(
                        BookDetailsTextModel(
                            R.drawable.pen_icon,
                            getString(R.string.producer),
                            bookInfo?.editionInfo?.producer?.producerName ?: "",
                            TextType(
                                bookInfo?.editionInfo?.producer?.producerId ?: 0L,
                                true
                            )
                        )
                    )
                } ?: emptyList()) + (viewModel.bookInfo?.authors?.takeIf { 0 < it.size }?.filter {
                    // Role 12 entries are listed only when an audio book is available
                    it.roleId != 12 || isAudioBookAvailable == true
                }?.map {
                    // Author rows use roleString as the label, or an empty string when it is null,
                    // and carry the author id with the flag false, unlike the publisher and
                    // producer rows.
                    BookDetailsTextModel(
                        R.drawable.pen_icon,
                        it.roleString ?: "",
                        it.name,
                        TextType(it.id, false)
                    )
                } ?: emptyList())), 1)
        }
    }

    private fun toolbarSetup() {

        binding50.toolbar.setOnBackClicked {
            popBackStackSafely()
        }

        binding50.toolbar.hideBookmark()
        binding50.toolbar.setHeaderText(getString(R.string.all_details), null)
        // Sharing does nothing while bookInfo is null. Otherwise the whole book object is passed
        // to the share screen.
        binding50.toolbar.setOnShareClicked {
            viewModel.bookInfo?.let {
                AppNavigator.showShareBook(requireActivity(), it)
            }
        }
    }
}
