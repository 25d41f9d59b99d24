/*
 * Fetches one page of stats details for a category and period and accumulates the results across
 * calls. Callers set the fields and advance page themselves; each loadPage call appends to items
 * and refreshes the totals.
 */
package app.coroutines

import com.bellador.app.MainApplication
import com.bellador.app.model.api.response.profile.states.details.MelraLixDetailsResponseModel
import com.bellador.app.model.api.response.profile.states.details.MelraLixItem
import app.network.ApiFactory
import app.persistence.ReaderUtils

class MelraLixPager {
    var totalItems = 0
    var totalPages = 1
    var page = 1
    var category = ""
    var periodId = ""
    val items: ArrayList<MelraLixItem> = arrayListOf()
    var archived = true

    suspend fun loadPage(): ArrayList<MelraLixItem> {
        val context = MainApplication.appContext!!
        // Both endpoints request 20 items per page; archived (the e-book stats) defaults to true,
        // false asks for the audiobook stats.
        val responseModel: MelraLixDetailsResponseModel? = when (archived) {
            false -> ReaderUtils.awaitFirst(
                ApiFactory.getDefaultApi(context).getListeningStatsDetails(
                    category,
                    periodId,
                    page,
                    20
                )
            ).body()
            true -> ReaderUtils.awaitFirst(
                ApiFactory.getDefaultApi(context).getReadingStatsDetails(
                    category,
                    periodId,
                    page,
                    20
                )
            ).body()
        }
        // A missing body or result falls back to one page and zero total items, so a failed call
        // reads as a single empty page.
        totalPages = responseModel?.result?.totalPages ?: 1
        val newItems: List<MelraLixItem> =
            responseModel?.result?.melraLixItems?.toMutableList() ?: emptyList()
        totalItems = responseModel?.result?.totalItems ?: 0
        // Appends rather than replaces, so reloading a page duplicates its entries; the returned
        // list is this same field.
        items.addAll(newItems)
        return items
    }
}
