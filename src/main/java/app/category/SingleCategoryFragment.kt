/*
 * Shows one category's books in a grid with a header, a sort subtitle and a loading animation, all
 * backed by a BooksViewModel. newInstance packs the category id, name, open source and optional
 * subcategory into arguments. onCreate copies them into the view model and logs the opening;
 * setupViews then fills the header, collects events for the view's lifetime, requests items and
 * calls loadBooks. Category taps change the selection and reload, showSortDialog opens a chooser,
 * and configuration changes only resize the grid.
 */
package app.category

import android.os.Bundle
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsTracker
import app.audiobook.library.SortOptionSelectionListener
import app.basefragment.BaseFragment
import app.aldarel.StartupHelper
import app.databinding2.CategoryBooksBinding
import app.help.ChoseFromFragment
import app.network.ApiFactory
import app.parcel.ActionSource
import app.persistence.ReaderUtils
import app.text2.ItemSpacing
import app.ui.viewholder.OnCategoryClickListener
import app.persistence.isPortrait
import app.adapter3.BookListAdapter2
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.content.TopLevelCategory
import com.bellador.app.model.common.StringDrawRes
import com.google.gson.internal.f_2
import app.ui.util.BackActionListener as OnHeaderBackListener
import kotlinx.coroutines.launch

class SingleCategoryFragment : BaseFragment(), OnCategoryClickListener, OnHeaderBackListener {

    /**
     * CategoryViewModelInitializer builds this on first access and this fragment instance holds
     * it, so a recreated fragment starts with a fresh BooksViewModel.
     */
    val viewModel by lazy(CategoryViewModelInitializer)

    var adapter: BookListAdapter2? = null

    /**
     * Assigned in setupViews; onCategoryClick and onConfigurationChanged read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var screenBinding: CategoryBooksBinding

    override val screenName: String? = null
    override val layoutId = R.layout.fragment_sigle_category
    val hasBottomNavigation = false
    override fun getMenuRes() = 0

    override fun setupViews() {
        // The cast throws ClassCastException if the base class supplies a binding of another type.
        screenBinding = requireBinding() as CategoryBooksBinding
        screenBinding.clickListener = this

        // Get sort options
        val sortOptions = StartupHelper.categorySortOptions
        // Without a default sort option, pageSize and the subtitle keep whatever they already
        // hold.
        if (sortOptions?.defaultOption != null) {
            viewModel.pageSize = sortOptions.defaultOption!!.id
            screenBinding.subtitleText.text = sortOptions.defaultOption!!.name
        }

        // searchQuery holds the category name that onCreate read from the arguments.
        screenBinding.titleText.text = viewModel.searchQuery
        screenBinding.globalBar.setTitle(viewModel.searchQuery)
        screenBinding.globalBar.onHeaderBack = this

        screenBinding.itemsRecyclerView.addItemDecoration(
            ItemSpacing(4, false, false)
        )
        screenBinding.animationView.visibility = View.VISIBLE

        // Runs only while STARTED, and the view's lifecycleScope ends it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectWhileStarted() }

        // Fetch the category content for the current sort option
        val context = MainApplication.appContext!!
        // The request runs asynchronously and hands its response to BooksResponseCallback with
        // this view model; loadBooks below runs right away without waiting for it.
        ApiFactory.getApi(context)
            .getCategoryItems(
                viewModel.categoryId,
                21,
                viewModel.page,
                viewModel.pageSize,
                true,
                false
            )
            .enqueue(BooksResponseCallback(viewModel, 1))
        viewModel.loadBooks()


    }

    /**
     * Toggles the selection: with category 7 selected, tapping 7 clears it to null and tapping 9
     * selects 9; either way the adapter is dropped, page returns to DEFAULT_VALUE and loading
     * shows before loadBooks.
     */
    override fun onCategoryClick(category: TopLevelCategory, actionSource: ActionSource) {
        adapter = null
        screenBinding.gridRecyclerView.adapter = null
        viewModel.page = DEFAULT_VALUE
        screenBinding.animationView.visibility = View.VISIBLE
        // Compares by id only, so a different TopLevelCategory object with the same id counts as
        // the selected one.
        if (viewModel.category != null && category.id == viewModel.category!!.id)
            viewModel.category = null
        else
            viewModel.category = category
        viewModel.loadBooks()
    }

    fun showSortDialog() {
        val dummyData = arrayListOf<StringDrawRes>()
        val sortOptions = StartupHelper.categorySortOptions
        // With no sort options loaded, the method returns before any listener or dialog is set up.
        val items = sortOptions?.options ?: return
        items.forEach {
            dummyData.add(
                StringDrawRes(
                    it.id,
                    it.name,
                )
            )
        }
        // Set on a shared static field before the chooser is added, replacing any listener an
        // earlier call left there.
        ChoseFromFragment.sharedInstance = SortOptionSelectionListener(this, 2)
        // A null transaction skips both add and commit, so no dialog appears.
        val t = ReaderUtils.beginTransaction(
            requireActivity(),
        )
        t?.add(
            android.R.id.content,
            app.help.ChoseFromFragment.newInstance(
                dummyData,
                false,
                getString(R.string.order_by),
                viewModel.pageSize
            )
        )
        // Permits committing after the activity saved its state, at the cost that this addition
        // can be lost on restore.
        t?.commitAllowingStateLoss()
    }

    /**
     * Span counts: portrait tablet 4, portrait phone 3, landscape tablet 7, landscape phone 6;
     * each cast throws if the grid's layout manager is not a GridLayoutManager.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (requireActivity().isPortrait()) {
            if (resources.getBoolean(R.bool.isTablet)) {
                (screenBinding.gridRecyclerView.layoutManager as GridLayoutManager).spanCount = 4
            } else {
                (screenBinding.gridRecyclerView.layoutManager as GridLayoutManager).spanCount = 3
            }
        } else {
            if (resources.getBoolean(R.bool.isTablet)) {
                (screenBinding.gridRecyclerView.layoutManager as GridLayoutManager).spanCount = 7
            } else {
                (screenBinding.gridRecyclerView.layoutManager as GridLayoutManager).spanCount = 6
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong without a default yields 0 when the argument is missing, whereas the parcelable
        // below throws at the !! if absent.
        viewModel.categoryId = requireArguments().getLong("categoryIdArg")
        viewModel.searchQuery = requireArguments().getString("categoryNameArg", "")
        viewModel.dialogState =
            requireArguments().getParcelable<ActionSource>("listOpenSourceArg")!!
        // -1L marks no subcategory, matching what newInstance stores for null; a real id of -1
        // would be treated as none.
        val subCategoryId = requireArguments().getLong("subCategoryIdArg", -1L)
        if (subCategoryId != -1L) {
            // The preselected subcategory reuses the category name as its title.
            viewModel.category = TopLevelCategory(
                id = subCategoryId,
                title = viewModel.searchQuery
            )
        }
        // Track analytics event
        AnalyticsTracker.trackBookListOpened(
            viewModel.categoryId.toString(),
            viewModel.searchQuery,
            1,
            viewModel.dialogState,
        )
    }

    companion object {
        /**
         * The page number that onCategoryClick resets to before reloading.
         */
        const val DEFAULT_VALUE = 0

        /**
         * The screen of category [categoryId] titled [name], opened from [source]; a non-null
         * [subCategoryId] preselects that subcategory.
         */
        @JvmStatic
        fun newInstance(
            categoryId: Long,
            name: String,
            source: app.parcel.ActionSource,
            subCategoryId: Long?
        ): SingleCategoryFragment = SingleCategoryFragment().apply {
            // A null subCategoryId is stored as -1L because onCreate reads it back with getLong,
            // which cannot return null.
            arguments = androidx.core.os.bundleOf(
                "categoryIdArg" to categoryId,
                "categoryNameArg" to name,
                "listOpenSourceArg" to source,
                "subCategoryIdArg" to (subCategoryId ?: -1L)
            )
        }
    }
}
