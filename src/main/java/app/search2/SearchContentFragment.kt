/*
 * Drives a search screen with three states: featured books and categories while the query is
 * empty, live suggestions while typing, and paged result lists for books, authors and publishers
 * once a query is submitted. Query changes from the header arrive in handleQuery, which clears
 * earlier results, cancels running calls, and then either asks for suggestions or starts a search
 * through the shared SearchViewModel. Results come back through that view model's LiveData to the
 * observers registered in setupViews. showResults turns each page into a SearchResultsAdapter per
 * kind, creating it on the first page and appending to it afterwards. The view model's searchKind
 * decides which list is visible, which tab is highlighted and which page counter loadMore checks.
 */
package app.search2

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.audiobook.library.SortOptionSelectionListener
import app.basefragment.BaseFragment
import app.aldarel.StartupHelper
import app.book.navigation.FontHelper
import app.callback.FunctionObserver
import app.content.adapter.ContentAdapter
import app.databinding2.ListScreenBinding
import app.vision.SecurePrefs
import app.help.ChoseFromFragment
import app.network.ApiFactory
import app.pagination2.LoadMoreAdapter
import app.parcel.ActionSource
import app.persistence.ReaderUtils
import app.search.adapter.SearchResultsAdapter
import app.mainpage.MainPageViewModel
import app.text2.ItemSpacing
import app.ui.listeners2.ActionRunner
import app.ui.util.SearchBarListener
import app.ui.util.BackActionListener as HeaderBackListener
import app.ui.viewholder.OnCategoryClickListener
import app.ui.viewholder.SearchListener
import app.util.InstrumentUtils
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.content.SingleAuthor
import com.bellador.app.model.api.response.content.SingleCategoryBook
import com.bellador.app.model.api.response.content.SinglePublisher
import com.bellador.app.model.api.response.content.TopLevelCategory
import com.bellador.app.model.common.StringDrawRes
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import id.QueryChangeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Search kinds: 1 = books, 2 = authors, 3 = publishers
class SearchContentFragment : BaseFragment(), OnCategoryClickListener, HeaderBackListener,
    SearchBarListener, QueryChangeListener, SearchListener {
    /**
     * Created on first access with the fragment as store owner, so one instance of the search
     * state (kind, pages, calls, results) survives view rebuilds and is shared by every method
     * here.
     */
    val viewModel: SearchViewModel by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }

    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException,
     * so setupViews must run before any other method that touches views.
     */
    lateinit var bi: ListScreenBinding
    override val layoutId: Int
        get() = R.layout.fragment_search

    override val screenName: String?
        get() = null

    var contentAdapter: ContentAdapter? = null
    /**
     * One adapter per result kind. Null means the next page of that kind builds a fresh adapter in
     * showResults; handleQuery nulls all three on a new query so old rows and old query text are
     * not reused.
     */
    var publisherAdapter: SearchResultsAdapter? = null
    var authorAdapter: SearchResultsAdapter? = null
    var bookAdapter: SearchResultsAdapter? = null
    var fromSuggestion = false

    /**
     * Binds the layout, starts the home request and the featured load, sets list spacing and
     * layout managers, and registers the LiveData observers; the binding is assigned first because
     * every later step reads it.
     */
    override fun setupViews() {
        bi = requireBinding() as ListScreenBinding
        bi.handler = this

        val searchViewModel = viewModel
        // The !! throws if the application context is not set yet, before any request is made.
        val appContext = MainApplication.appContext!!
        ApiFactory.getService(appContext).getSearchHome(20, true)
            .enqueue(SearchResultCallback(searchViewModel, 2))
        viewModel.loadFeatured()
        bi.featuredBooksRv.addItemDecoration(ItemSpacing(8, true, true))
        // A second spacing decoration on the same list, configured through properties rather than
        // the constructor; both decorations apply to every item.
        bi.featuredBooksRv.addItemDecoration(ItemSpacing().apply {
            isHorizontal = false
            spacing = 8
            hasHeader = false
            isLastPage = true
        })
        bi.categoriesRv.addItemDecoration(ItemSpacing(16, true, true))
        bi.resultAuthorRv.addItemDecoration(ItemSpacing(8, true, true))
        bi.resultBookRv.addItemDecoration(ItemSpacing(8, true, true))
        bi.resultPublisherRv.addItemDecoration(ItemSpacing(8, true, true))
        // Setup initial layout manager
        bi.suggestionsRv.layoutManager = object : LinearLayoutManager(context) {}

        // Reads the stored sort choice so the view model's sortType and the sort button label
        // agree before any search runs.
        applySelectedSort()


        // When hosted by the tabbed main activity the header's right button is hidden.
        if (requireBaseActivity() is MainTabbedActivity)
            bi.searchHeader.rightBarButton.visibility = View.GONE
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and are not stacked when it is rebuilt.
        viewModel.featuredStatus.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultHandler(this, 0)))
        // Column count example: a phone in portrait gets 3 columns, a phone in landscape 6, a
        // tablet in portrait 4 and a tablet in landscape 7.
        val gridContext = requireContext()
        // Fewer columns in portrait, more on tablets
        val spanCount = if (gridContext.resources.getBoolean(R.bool.isTablet)) {
            if (SecurePrefs.isPortrait(gridContext)) 4 else 7
        } else {
            if (SecurePrefs.isPortrait(gridContext)) 3 else 6
        }
        bi.featuredBooksRv.layoutManager =
            GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        viewModel.featuredBooks.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultHandler(this, 1)))

        viewModel.booksResults.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultHandler(this, 2)))
        viewModel.authorsResults.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultHandler(this, 3)))
        viewModel.publishersPagedResults.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultHandler(this, 4)))


        viewModel.publishersResults.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultHandler(this, 5)))

        // Sort controls start hidden; they are shown only once book results are on screen.
        setFilterVisibility(true)

        // The header reports back presses and query changes to this fragment through these two
        // callbacks.
        bi.searchHeader.onHeaderBack = this
        bi.searchHeader.onQueryChanged = this


    }

    /**
     * Opens the tapped category and passes on where the tap came from.
     */
    override fun onCategoryClick(category: TopLevelCategory, actionSource: ActionSource) {
        InstrumentUtils.openCategory(requireActivity(), category, actionSource)
    }


    fun showToolbar(): Boolean = false
    val toolbarTitleRes: Int
        get() = 0

    /**
     * An empty query restores the featured view. Any other query discards the previous results and
     * then either runs a search (submitted) or fetches suggestions (still typing).
     */
    override fun handleQuery(query: String, submitted: Boolean) {
        if (query.length == 0) {
            // Acts only when the featured view is hidden, so repeated empty queries do not reload
            // featured content. Books become the current kind; with booksResults null, totalPages
            // is null, noResult is false and the no-result message stays hidden.
            if (bi.featuredLayout.visibility == View.GONE) {
                bi.featuredLayout.visibility = View.VISIBLE
                bi.noResultLayout.visibility = View.GONE
                viewModel.searchKind = 1
                setupResultHeader(
                    noResult = viewModel.booksResults.value?.totalPages == 0,
                    message = "\u062a\u0623\u0643\u062f \u0645\u0646 \u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0643\u062a\u0627\u0628 \u0623\u0648 \u0627\u0628\u062d\u062b \u0639\u0646 \u0643\u062a\u0627\u0628 \u0622\u062e\u0631",
                    button = bi.booksButton,
                    resultList = bi.resultBookRv
                )
                resetResultHeader(
                    button = bi.publishersButton,
                    resultList = bi.resultPublisherRv
                )
                resetResultHeader(
                    button = bi.authorsButton,
                    resultList = bi.resultAuthorRv
                )
                bi.noResultLayout.visibility = View.GONE
                updateResultsVisibility(true)
                viewModel.loadFeatured()
                setFilterVisibility(true)
            }
        } else {
            if (bi.featuredLayout.visibility == View.VISIBLE) {
                bi.featuredLayout.visibility = View.GONE
            }
            // Detaching and nulling the adapters makes showResults build new ones, carrying the
            // new query text, for the first page of each kind.
            bi.resultBookRv.adapter = null
            bi.resultAuthorRv.adapter = null
            bi.resultPublisherRv.adapter = null
            authorAdapter = null
            bookAdapter = null
            publisherAdapter = null

            // Clear previous results and cancel running requests
            val searchViewModel = viewModel
            // Nulling the results also marks each kind as not loaded, which setSearchType checks
            // before it searches.
            searchViewModel.booksResults.value = null
            searchViewModel.authorsResults.value = null
            searchViewModel.publishersPagedResults.value = null
            // Failures while cancelling are ignored so that the page counters below are still
            // reset.
            try {
                searchViewModel.suggestCall?.cancel()
                searchViewModel.booksCall?.cancel()
                searchViewModel.authorsCall?.cancel()
                searchViewModel.publishersCall?.cancel()
            } catch (e: Exception) {
            }
            // Pages restart at 0 so loadMore and the next search begin from the first page.
            searchViewModel.booksPage = 0
            searchViewModel.authorsPage = 0
            searchViewModel.publishersPage = 0

            // While the user is typing, tabs and result lists are hidden; on submit they are shown
            // for the current kind.
            updateResultsVisibility(!submitted)
            if (submitted) {
                fromSuggestion = true
                viewModel.search(query)
                bi.suggestionsLayout.visibility = View.GONE
            } else {
                // Old suggestions are dropped before the request. The call is kept in the view
                // model so the next query change can cancel it.
                bi.suggestionsRv.adapter = null
                bi.suggestionsLayout.visibility = View.VISIBLE
                val suggestViewModel = viewModel
                val appContext = MainApplication.appContext!!
                val call = ApiFactory.getService(appContext).getSuggestions(query, 0)
                suggestViewModel.suggestCall = call
                // The call is nullable, so no request is sent and no callback runs if the service
                // returns null; the progress indicator is shown either way.
                call?.enqueue(SearchResultCallback(suggestViewModel, 3))
                bi.suggestionsProgress.visibility = View.VISIBLE
            }
        }
    }

    /** The bar's back button leaves the search screen. */
    override fun onBackRequested() {
        popBackStackSafely()
    }

    /** The keyboard's search key runs the typed query as a submitted search. */
    fun setExactMatch(exact: Boolean) {
        if (exact) {
            // The query is trimmed before it is submitted; passing false does nothing.
            handleQuery(bi.searchHeader.queryText.trim(), true)
        }
    }

    /**
     * An empty text leaves the suggestion, empty and no-result layouts as they are; otherwise all
     * three are hidden before a new search fills the lists.
     */
    fun hideResults(text: String) {
        if (text.length == 0) {
            return
        } else {
            bi.suggestionsLayout.visibility = View.GONE
            bi.emptyLayout.visibility = View.GONE
            bi.noResultLayout.visibility = View.GONE
        }
    }

    fun applyFilter(enabled: Boolean) {
        // Rerunning the trimmed query as a submitted search resets pages and adapters, so the
        // filter applies from the first page.
        viewModel.filterAvailable = enabled
        handleQuery(bi.searchHeader.queryText.trim(), true)
        com.bumptech.glide.g_2.Z(bi.root)
    }

    /**
     * Requests the next page of the current search kind if there is one.
     * Returns true when all pages are loaded.
     */
    fun loadMore(adapter: LoadMoreAdapter?, fetchNext: Boolean): Boolean {
        val searchViewModel = viewModel
        // Example: booksPage 2 with totalPages 3 gives 3 <= 3, so a next page exists. With no
        // results yet, totalPages counts as 0, so page 0 gives 1 <= 0 and the method reports that
        // everything is loaded. A searchKind outside 1 to 3 throws.
        val hasNextPage = when (searchViewModel.searchKind) {
            1 -> searchViewModel.booksPage + 1 <= (searchViewModel.booksResults.value?.totalPages ?: 0)
            2 -> searchViewModel.authorsPage + 1 <= (searchViewModel.authorsResults.value?.totalPages ?: 0)
            3 -> searchViewModel.publishersPage + 1 <= (searchViewModel.publishersPagedResults.value?.totalPages ?: 0)
            else -> throw NoWhenBranchMatchedException()
        }
        if (hasNextPage) {
            // With fetchNext false the call is only a check, as in showResults after a first page.
            if (fetchNext) {
                viewModel.search(bi.searchHeader.queryText)
            }
            return false
        }
        // Hiding the footer marks the list as having no more pages; a failure there is ignored so
        // the method still returns true.
        if (adapter != null) {
            try {
                adapter.hideFooter()
            } catch (e: Exception) {
            }
        }
        return true
    }


    /**
     * Stops EventBus delivery along with the view, since the event handler touches views; errors
     * such as not being registered are ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // onStart registers as well. The catch keeps a second register of the same subscriber,
            // which EventBus rejects with an exception, from breaking onResume.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }
        // Each resume installs a two-column staggered grid on the featured list, replacing the
        // grid set in setupViews. The gap strategy lets items move between spans to close gaps.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        bi.featuredBooksRv.layoutManager = manager
        // Removing first keeps repeated resumes from stacking observers. This observer uses the
        // fragment, not the view, as owner, so it lasts until the fragment is destroyed.
        MainPageViewModel.topCategories.removeObservers(this)
        MainPageViewModel.topCategories.observe(this, FunctionObserver(13, SearchResultHandler(this, 6)))
    }

    override fun onStart() {
        super.onStart()
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on an EventBus background thread, so the reaction to a network connection is posted to
     * the UI thread; all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: BelladorMessageEvent) {
        val belladorEvent = event.event
        when (belladorEvent) {
            BelladorGlobalEvents.onUserConnectedToNetwork ->
                requireActivity().runOnUiThread(ActionRunner(this, 10))
            else -> {}
        }
    }

    /**
     * Option id 0 maps to a null sortType. If no options set exists, sortType and the button text
     * stay unchanged.
     */
    fun applySelectedSort() {
        val sort = StartupHelper.searchSortOptions?.selected
        sort?.let {
            if (it.id == 0) {
                viewModel.sortType = null
            } else {
                viewModel.sortType = it.id
            }
            bi.sortButton.text = it.name
        }
    }

    /**
     * true hides tabs, progress and all three lists. false fades in tabs and progress, shows only
     * the current kind's list, and for books also shows the sort controls.
     */
    fun updateResultsVisibility(hide: Boolean) {
        with(bi){
            if (hide) {
                resultTabs.visibility = View.GONE
                resultsProgress.visibility = View.GONE
                resultBookRv.visibility = View.GONE
                resultAuthorRv.visibility = View.GONE
                resultPublisherRv.visibility = View.GONE
            } else {
                resultTabs.animate().alpha(1.0f).start()
                resultTabs.visibility = View.VISIBLE
                resultsProgress.animate().alpha(1.0f).start()
                resultsProgress.visibility = View.VISIBLE
                when (this@SearchContentFragment.viewModel.searchKind) {
                    1 -> {
                        resultBookRv.animate().alpha(1.0f).start()
                        resultBookRv.visibility = View.VISIBLE
                        setFilterVisibility(false)
                    }
                    2 -> {
                        resultAuthorRv.animate().alpha(1.0f).start()
                        resultAuthorRv.visibility = View.VISIBLE
                    }
                    3 -> {
                        resultPublisherRv.animate().alpha(1.0f).start()
                        resultPublisherRv.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * The sense is inverted: true hides the sort label, button and icon, and false shows them.
     */
    fun setFilterVisibility(hide: Boolean) {

        hide.let {
            bi.sortLabel.visibility = if (it) View.GONE else View.VISIBLE
            bi.sortButton.visibility = if (it) View.GONE else View.VISIBLE
            bi.sortIcon.visibility = if (it) View.GONE else View.VISIBLE

        }
    }


    /**
     * Highlights the chosen tab button in the bold font and shows its list. With noResult the
     * no-result layout shows the message; otherwise the empty, no-result and progress views are
     * hidden.
     */
    fun setupResultHeader(
        noResult: Boolean,
        message: String,
        button: TextView,
        resultList: RecyclerView
    ) {
        if (noResult) {
            bi.noResultLayout.visibility = View.VISIBLE
            bi.noResultText.text = message
        } else {
            bi.emptyLayout.visibility = View.GONE
            bi.noResultLayout.visibility = View.GONE
            bi.resultsProgress.visibility = View.GONE
        }
        button.setBackgroundResource(R.drawable.accet_corner_4)
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        button.typeface = FontHelper.loadTypeface(
            getString(R.string.font_bold),
            false,context
        )
        resultList.visibility = View.VISIBLE
    }

    /**
     * Counterpart of setupResultHeader for the two tabs not chosen: plain background, subtitle
     * colour, regular font, and the list hidden.
     */
    fun resetResultHeader(button: TextView, resultList: RecyclerView) {
        button.background = null
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.subtitle))
        button.typeface = FontHelper.loadTypeface(
            getString(R.string.font_roman),
            false , context
        )
        resultList.visibility = View.GONE
    }


    /**
     * Choosing the current kind again does nothing. Otherwise the kind's tab is highlighted, the
     * other two are reset, and a search starts only if that kind has no results yet.
     */
    fun setSearchType(type: Int) {
        if (viewModel.searchKind == type) return
        viewModel.searchKind = type
        when (type) {
            2 -> {
                setupResultHeader(
                    noResult = viewModel.authorsResults.value?.totalPages == 0,
                    message = "\u062a\u0623\u0643\u062f \u0645\u0646 \u0623\u0633\u0645 \u0627\u0644\u0645\u0624\u0644\u0641 \u0623\u0648 \u0627\u0628\u062d\u062b \u0639\u0646 \u0645\u0624\u0644\u0641 \u0622\u062e\u0631",
                    button = bi.authorsButton,
                    resultList = bi.resultAuthorRv
                )
                resetResultHeader(
                    button = bi.booksButton,
                    resultList = bi.resultBookRv
                )
                resetResultHeader(
                    button = bi.publishersButton,
                    resultList = bi.resultPublisherRv
                )
            }
            3 -> {
                setupResultHeader(
                    noResult = viewModel.publishersPagedResults.value?.totalPages == 0,
                    message = "\u062a\u0623\u0643\u062f \u0645\u0646 \u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0646\u0627\u0634\u0631 \u0623\u0648 \u0627\u0628\u062d\u062b \u0639\u0646 \u0646\u0627\u0634\u0631 \u0622\u062e\u0631",
                    button = bi.publishersButton,
                    resultList = bi.resultPublisherRv
                )
                resetResultHeader(
                    button = bi.booksButton,
                    resultList = bi.resultBookRv
                )
                resetResultHeader(
                    button = bi.authorsButton,
                    resultList = bi.resultAuthorRv
                )
            }
            1 -> {
                // This is also true when booksResults is null, so the sort controls show before
                // the first book page arrives.
                if (viewModel.booksResults.value?.totalPages != 0) {
                    setFilterVisibility(hide = false)
                }

                setupResultHeader(
                    noResult = viewModel.booksResults.value?.totalPages == 0,
                    message = "\u062a\u0623\u0643\u062f \u0645\u0646 \u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0643\u062a\u0627\u0628 \u0623\u0648 \u0627\u0628\u062d\u062b \u0639\u0646 \u0643\u062a\u0627\u0628 \u0622\u062e\u0631",
                    button = bi.booksButton,
                    resultList = bi.resultBookRv
                )
                resetResultHeader(
                    button = bi.publishersButton,
                    resultList = bi.resultPublisherRv
                )
                resetResultHeader(
                    button = bi.authorsButton,
                    resultList = bi.resultAuthorRv
                )

            }
        }


        // Check if this kind already loaded
        if ((viewModel.searchKind == 1 && viewModel.booksResults.value == null)
            ||
            (viewModel.searchKind == 2 && viewModel.authorsResults.value == null)
            ||
            (viewModel.searchKind == 3 && viewModel.publishersPagedResults.value == null)
        ) {
            // Progress is shown and stale layouts are hidden before searching a kind that has not
            // been loaded for this query.
            bi.resultsProgress.animate().alpha(1.0f).start()
            bi.resultsProgress.visibility = View.VISIBLE
            hideResults(bi.searchHeader.queryText)
            viewModel.search(bi.searchHeader.queryText)
        }
    }


    /**
     * Builds the option list from the startup sort options and opens the chooser over the activity
     * content; nothing happens if no options exist.
     */
    fun showSortDialog() {
        val list = ArrayList<StringDrawRes>()
        val sortBy = StartupHelper.searchSortOptions?.options

        if (sortBy != null) {
            for (sortOption in sortBy) {
                list.add(StringDrawRes(sortOption.id, sortOption.name))
            }
            // The chooser reports the selection through this static listener, so the listener is
            // set before the chooser is added.
            ChoseFromFragment.sharedInstance = SortOptionSelectionListener(this, 4)
            // A null sortType maps back to id 0, matching applySelectedSort.
            val selected = viewModel.sortType ?: 0
            val trans = ReaderUtils.beginTransaction( requireActivity())
            trans?.let {
                it.add(
                        android.R.id.content,
                        app.help.ChoseFromFragment.newInstance(
                                list,
                                false, getString(R.string.order_by), selected
                        ), null
                )
                // Commits even if the activity state is already saved, accepting that the chooser
                // may be lost on restore.
                it.commitAllowingStateLoss()
            }

        }
    }

    /** Shows a page of results of the current kind in [r] (see the companion's showResults). */
    fun <T> showResults(result: ArrayList<T>, r: RecyclerView) {
        // The cast only widens the static element type; the companion checks elements with
        // is-tests.
        @Suppress("UNCHECKED_CAST")
        showResults(this, result as ArrayList<Any>, r)
    }

    companion object {


        const val ZERO = 0

        /**
         * The class of the first element picks the kind: books 1, authors 2, publishers 3; any
         * other class makes the call return without building or changing an adapter. The first
         * page of a kind creates and stores its adapter, attaches it with a load-more footer, and
         * lets loadMore hide the footer when no next page exists. Later pages are appended to the
         * stored adapter.
         */
        fun showResults(
            self: SearchContentFragment,
            result: ArrayList<Any>,
            r: RecyclerView
        ) {

            self.bi.emptyLayout.visibility = View.GONE
            self.bi.noResultLayout.visibility = View.GONE
            self.bi.resultsProgress.visibility = View.GONE
            // result must hold at least one element, because its first element is read here.
            val type = when (result[ZERO]) {
                is SingleCategoryBook -> 1
                is SingleAuthor -> 2
                is SinglePublisher -> 3
                else -> return
            }


            var adapter: SearchResultsAdapter? = when (type) {
                2 -> self.authorAdapter
                1 -> self.bookAdapter
                3 -> self.publisherAdapter
                else -> throw NoWhenBranchMatchedException()
            }

            if (adapter == null) {
                adapter = when (type) {
                    2 -> {
                        self.requireContext()
                        SearchResultsAdapter(
                            type,
                            com.bumptech.glide.g_2.q(self.bi.searchHeader.queryText),
                            self.bi.searchHeader.queryText, r
                        )
                    }
                    3 -> {
                        self.requireContext()
                        SearchResultsAdapter(
                            type,
                            com.bumptech.glide.g_2.q(self.bi.searchHeader.queryText),
                            self.bi.searchHeader.queryText, r
                        )
                    }
                    1 -> {
                        self.requireContext()
                        SearchResultsAdapter(
                            type,
                            com.bumptech.glide.g_2.q(self.bi.searchHeader.queryText),
                            self.bi.searchHeader.queryText, r
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }


                // Storing the adapter lets the next page of the same kind append to it instead of
                // replacing it.
                when (type) {
                    2 -> self.authorAdapter = adapter
                    1 -> self.bookAdapter = adapter
                    else -> {
                        self.publisherAdapter = adapter
                    }
                }

                r.adapter = adapter
                val footerView =
                    LayoutInflater.from(self.requireActivity())
                        .inflate(R.layout.load_more_footer, r, false)
                adapter?.showFooter(footerView)
                adapter?.setItems(ArrayList(result))
                adapter?.loaded = false
                // The listener holds this fragment and this adapter for load-more requests.
                adapter?.loadMoreListener = FragmentPropertyHolder<LoadMoreAdapter>(self, adapter!!)

                if (result.isEmpty()) {
                    adapter?.hideFooter()
                }
                // This is only a check: it hides the footer when there is no next page and starts
                // no request.
                self.loadMore(adapter, false)
                r.animate().alpha(1.0f).start()

            } else {
                // A later page is appended and loaded is reset, just as after the first page.
                if (result.isNotEmpty()) {
                    adapter.addItems(ArrayList(result))
                    adapter.loaded = false

                } else {
                    adapter.hideFooter()
                }
            }


        }
    }
}
