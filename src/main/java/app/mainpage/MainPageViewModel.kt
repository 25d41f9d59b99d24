/*
 * Sends the home page's six requests in parallel, each answered by its own handler, so results can
 * arrive in any order. States are read through uiState, and top categories through the companion's
 * LiveData that MainFragment observes.
 */
package app.mainpage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiFactory
import app.runtime.ResultMapper
import com.bellador.app.model.api.response.content.DailyPickResponse
import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse
import com.bellador.app.model.api.response.donation_campaign.DonationCampaignResponse
import com.bellador.app.model.api.response.marketing.MainPageBannersResponseModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import utils.enqueueLogRequest

/** What the home page shows next; MainFragment.updateUI applies each one to its adapter. */
sealed class HomeUiState
class UpdateBanner(val banners: MainPageBannersResponseModel) : HomeUiState()
class DailyBookLoaded(val dailyPick: DailyPickResponse) : HomeUiState()
class DonationCampaignBannerLoaded(val campaign: DonationCampaignResponse) : HomeUiState()
class MainBooksLoaded(val lists: ArrayList<*>) : HomeUiState()
class MiniListLoaded(val lists: ArrayList<*>) : HomeUiState()

/** Loads the home page's parts from the backend and hands each result on as a HomeUiState. */
class MainPageViewModel : ViewModel() {
    /**
     * With no replay, a state emitted while nothing collects is lost; up to 16 states wait for a
     * slow collector.
     */
    val stateFlow = MutableSharedFlow<HomeUiState>(extraBufferCapacity = 16)
    val uiState: SharedFlow<HomeUiState> get() = stateFlow
    val scrollPercentageKey = "main_page_scroll_percentage"

    fun loadHome(context: Context, tag: String) {
        val api = ApiFactory.getApi(context)
        // Only the banner answer passes through ResultMapper before its handler.
        api.getActiveBanners().enqueueLogRequest(10, tag, ResultMapper(2) { HomeResultHandler(this, 3).invoke(it) })
        api.getDailyPick().enqueueLogRequest(10, tag, HomeResultHandler(this, 0))
        api.getActiveDonationCampaigns().enqueueLogRequest(10, tag, HomeResultHandler(this, 1))
        // Both book-list requests ask for BOOKS_PER_LIST books, 10, per list.
        api.getBooksLists(BOOKS_PER_LIST, false).enqueueLogRequest(10, tag, HomeResultHandler(this, 2))
        api.getBooksMiniLists(BOOKS_PER_LIST).enqueueLogRequest(10, tag, HomeResultHandler(this, 4))
        // Asks for the first page of 20 top categories.
        api.getTopLevelCategories(CATEGORIES_PAGE_SIZE, 1).enqueueLogRequest(10, tag, TopCategoriesHandler)
    }

    companion object {
        const val BOOKS_PER_LIST = 10
        const val CATEGORIES_PAGE_SIZE = 20
        /**
         * Kept in the companion, it outlives any one view model and is shared by all of them.
         */
        val topCategories = MutableLiveData<TopLevelCategoriesResponse>()
    }
}
