/*
 * Shows the home page as one RecyclerView built in code and run by HomeAdapter. In the adapter,
 * itemTypes fixes each row's type by position, and bookLists holds that row's data at the same
 * position. onCreateView must run first, because it creates the adapter that updateUI writes into.
 * setupViews then starts collecting states and asks the view model for the data. Each state sets
 * one part of the adapter and refreshes the rows of its type.
 */
package app.mainpage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.cache.BannerCache
import app.basefragment.BaseFragment
import app.category.SeeAllMainContentFragment
import app.content.adapter.HomeAdapter
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import app.ui.viewholder.OnCategoryClickListener
import app.ui.viewholder.OnSeeMoreClickListener
import app.util.InstrumentUtils
import com.bellador.app.model.api.response.content.TopLevelCategory
import com.bellador.app.model.api.response.main_page.BookLisItemResponse
import com.bellador.app.model.common.ItemOfAllBooksList
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import java.io.File
import kotlinx.coroutines.launch

/**
 * The home tab (tab 2 of MainTabbedActivity): one list run by HomeAdapter, filled from
 * MainPageViewModel's states. Rows by type: -2 search bar, -1 top banners, 1 daily pick,
 * 0 top categories, 2 currently reading, 200 mini lists, 6 middle banners, 101 donation card,
 * then one 500 row per book list.
 */
class MainFragment : BaseFragment(), OnCategoryClickListener, OnSeeMoreClickListener {
    override val layoutId = 0 // the list is built in onCreateView
    override val screenName: String? = null
    @JvmField
    var adapter: HomeAdapter? = null
    var sharedFile: File? = null
    /**
     * Clears the shared file once the share screen returns, whatever its result.
     */
    val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { sharedFile = null }
    /**
     * Created on first use, which is the first scroll or setupViews; the kind-2 home action's
     * result is cast, so anything else throws here.
     */
    val viewModel: MainPageViewModel by lazy { HomeStartupAction(this, 2).invoke() as MainPageViewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        val itemTypes = arrayListOf<Any>(-2, -1, 1, 0, 2, 200, 6, 101)
        val home = HomeAdapter(
            itemTypes, this, this, this, HomeStartupAction(this, 0), HomeMenuLambda(this, 1),
            HomeStartupAction(this, 1), null, HomeMenuLambda(this, 2)
        )
        // One null per fixed row keeps bookLists as long as itemTypes: with these eight fixed
        // rows, the first 500 row sits at position 8 and reads bookLists[8].
        home.bookLists.addAll(arrayOfNulls<Any>(itemTypes.size))
        adapter = home
        list.adapter = home
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll event launches one report of the last visible position, even a
                // partly visible one, in the fragment's scope rather than the view's.
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                lifecycleScope.launch { viewModel.trackScrollDepth(last) }
            }
        })
        return list
    }

    override fun setupViews() {
        // Collection runs in the view's lifecycle scope, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectHomeState() }
        // topCategories lives in the view model's companion and is shared by all instances; this
        // observer is tied to the view's lifecycle.
        MainPageViewModel.topCategories.observe(viewLifecycleOwner) { HomeMenuLambda(this, 0).invoke(it) }
        viewModel.loadHome(requireContext(), TAG)
    }

    override fun onPause() {
        super.onPause()
        lifecycleScope.launch { viewModel.trackScrollPercentage() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With no adapter, updateUI returns at once, so states arriving after the view is gone
        // change nothing.
        adapter = null
    }

    fun updateUI(state: HomeUiState) {
        val home = adapter ?: return
        when (state) {
            is UpdateBanner -> {
                // Both banner rows, -1 at the top and 6 in the middle, read the cached response,
                // so both refresh.
                BannerCache.mainPageBanners = state.banners
                home.refreshItemByValue(-1)
                home.refreshItemByValue(6)
            }
            is DailyBookLoaded -> {
                home.dailyPick = state.dailyPick
                home.refreshItemByValue(1)
            }
            is DonationCampaignBannerLoaded -> {
                home.donationCampaign = state.campaign
                home.refreshItemByValue(101)
            }
            is MiniListLoaded -> {
                home.miniBooks = state.lists
                home.refreshItemByValue(200)
            }
            is MainBooksLoaded -> {
                // bookLists is read by adapter position, so it stays as long as itemTypes.
                val first = home.itemTypes.indexOf(500).let { if (it < 0) home.itemTypes.size else it }
                // Drops every row from the first 500 row to the end, type and data together. With
                // eight fixed rows and two 500 rows, first is 8 and two rows go. With no 500 row,
                // first is the size and nothing is removed.
                while (home.itemTypes.size > first) {
                    home.itemTypes.removeAt(first)
                    home.bookLists.removeAt(first)
                }
                for (item in state.lists) {
                    val list = item as BookLisItemResponse
                    // Each list gets its own source, built from its id and title.
                    val source = ActionSource(ActionSourceScreen.home_grouped_book_list, list.id.toString(), list.title)
                    // A book cell opens its book with its list's source.
                    list.books?.forEach { it.actionSource = source }
                    home.itemTypes.add(500)
                    home.bookLists.add(ItemOfAllBooksList(list.title, list.desc, list.id.toDouble(), list.books, source))
                }
                // The row count changes, so the whole list is refreshed rather than rows by type.
                home.notifyDataSetChanged()
            }
        }
    }

    override fun onCategoryClick(topLevelCategory: TopLevelCategory, actionSource: ActionSource) {
        InstrumentUtils.openCategory(requireActivity(), topLevelCategory, actionSource)
    }

    /** "See all" of the top categories: the full category page over the tabs. */
    fun showAllCategories() {
        requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(android.R.id.content, SeeAllMainContentFragment(), null)
            .commit()
    }

    /** "See more" of the currently-reading row: the library tab holds the books being read. */
    fun openContentFragment() {
        (activity as? MainTabbedActivity)?.selectTab(1)
    }

    companion object {
        /**
         * Passed to loadHome as the tag of every request.
         */
        const val TAG = "MainFragment"
    }
}
