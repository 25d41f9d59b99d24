package app.bookdetails2

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.basefragment.BaseFragment
import app.bookdetails.AuthorAndPublisherRecommendationsHandler
import app.bookdetails.BookDetailsViewModel
import app.databinding2.ToolbarRecyclerBindingBase
import app.network.ApiFactory
import app.persistence.ReaderUtils
import com.bellador.app.R
import kotlinx.coroutines.launch
import listeners.EndlessScrollListener
import ui.reviews.MainPageBookAdapter

/**
 * All books recommended for the open book by its author and publisher, page by page; the book's
 * details come from the book screen's (activity-scoped) view model.
 */
class RecommendationBooksFragment : BaseFragment() {
    val viewModel: BookDetailsViewModel by activityViewModels()

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val booksAdapter: Lazy<MainPageBookAdapter> = lazy(AdapterFactoryLambda(this, 0) as () -> MainPageBookAdapter)

    lateinit var paginator: EndlessScrollListener

    override val layoutId: Int = R.layout.fragment_recommendation_books

    override val screenName: String? = null

    override fun setupViews() {
        val bi = requireBinding() as ToolbarRecyclerBindingBase
        bi.toolbar.setHeaderText(requireArguments().getString("titleArg", ""), null)
        bi.toolbar.setOnBackClicked { AdapterFactoryLambda(this, 1).invoke() }
        val layoutManager = LinearLayoutManager(requireContext())
        bi.recyclerView.layoutManager = layoutManager
        bi.recyclerView.adapter = booksAdapter.value
        paginator = EndlessScrollListener(bi.recyclerView, layoutManager, { page -> loadPage(page) }, 3)
        viewLifecycleOwner.lifecycleScope.launch { RepeatOnStartedCoroutine(this@RecommendationBooksFragment).run() }
        loadPage(paginator.page)
    }

    /** Requests one page of 20 recommendations; the result reaches the view model's state. */
    fun loadPage(page: Int) {
        paginator.loading = true
        val editionId = viewModel.bookInfo?.editionInfo?.editionId
        ReaderUtils.enqueue(
            ApiFactory.getDefaultApi(requireContext()).getAuthorPublisherRecommendations(editionId, page, 20),
            10,
            BookDetailsViewModel::class.java.name,
            AuthorAndPublisherRecommendationsHandler(viewModel)
        )
    }

    companion object {
        /** The only recommendation type this screen lists (author and publisher). */
        @JvmField
        val defaultType: Int = 0
    }
}
