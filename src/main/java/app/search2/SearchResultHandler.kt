/*
 * Updates the search screen after a result arrives, choosing what to do by the case index fixed at
 * construction. The untyped result is cast to the type that case expects, so a result of another
 * type throws at the cast. Paged book, author and publisher results either go to the fragment's
 * showResults or show a footer message. Suggestions and search history fill filterList through a
 * MultiViewTypeAdapter, suggested book lists fill featuredBooksRv, and any other index installs
 * the category list. Cases 2 to 4 clear the fragment's fromSuggestion flag, and handleResults
 * reads that flag before it shows history.
 */
package app.search2

import android.view.View
import com.bellador.app.model.api.response.content.AuthorsPaged
import com.bellador.app.model.api.response.content.BooksPaged
import com.bellador.app.model.api.response.content.PublishersPaged
import com.bellador.app.model.api.response.content.SearchHistory
import com.bellador.app.model.api.response.content.SuggestListResponse
import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse
import com.bellador.app.model.api.response.main_page.BookLisItemResponse
import com.bellador.app.model.common.ItemOfAllBooksList
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import app.adapter2.MultiViewTypeAdapter
import app.content.adapter.ContentAdapter
import app.content.adapter.MainCategoriesAdapter

/**
 * Acts as a one-argument callback; each instance serves a single case, so a caller needs one
 * instance per kind of result.
 */
internal class SearchResultHandler(
    private val fragment: SearchContentFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (caseIndex) {
            0 -> { // suggested book lists
                // Cases 0 and 1 share handleResults, which tells them apart by caseIndex; a null
                // result throws here because the cast is non-null.
                handleResults(result as ArrayList<*>)
            }

            1 -> { // previous searches
                handleResults(result as ArrayList<*>)
            }

            2 -> { // book search results
                // The nullable cast lets a null result through; then only fromSuggestion is
                // cleared and no view changes.
                result as BooksPaged?
                fragment.fromSuggestion = false
                if (result != null) {
                    // An item list that is null or empty is treated as "no matches" and shows a
                    // fixed message in countText.
                    if (result.items.isNullOrEmpty()) {
                        val tempBinding = fragment.bi
                        tempBinding.footerLayout.visibility = View.VISIBLE
                        tempBinding.countText.text = "تأكد من عنوان الكتاب أو ابحث عن كتاب آخر"
                        tempBinding.resultsProgress.visibility = View.GONE
                        // Removing the adapter stops an earlier query's books from staying visible
                        // under the empty-result message.
                        tempBinding.resultBookRv.adapter = null
                        tempBinding.rootContainer.visibility = View.GONE
                        // Only the book case changes filter visibility. It passes true when there
                        // are no matches and false when results are shown.
                        fragment.setFilterVisibility(true)
                    } else {
                        fragment.setFilterVisibility(false)
                        fragment.showResults(
                            result.items ?: arrayListOf(),
                            fragment.bi.resultBookRv
                        )
                    }
                }
            }

            3 -> { // author search results
                result as AuthorsPaged?
                fragment.fromSuggestion = false
                if (result != null) {
                    if (result.items.isNullOrEmpty()) {
                        val tempBinding = fragment.bi

                        tempBinding.footerLayout.visibility = View.VISIBLE
                        tempBinding.countText.text = "تأكد من أسم المؤلف أو ابحث عن مؤلف آخر"
                        tempBinding.resultsProgress.visibility = View.GONE
                        tempBinding.resultAuthorRv.adapter = null
                        tempBinding.rootContainer.visibility = View.GONE
                    } else {
                        fragment.showResults(
                            result.items ?: arrayListOf(),
                            fragment.bi.resultAuthorRv
                        )
                    }
                }
            }

            4 -> { // publisher search results
                result as PublishersPaged?
                fragment.fromSuggestion = false
                if (result != null) {
                    if (result.items.isNullOrEmpty()) {
                        val tempBinding = fragment.bi
                        tempBinding.footerLayout.visibility = View.VISIBLE
                        tempBinding.countText.text = "تأكد من عنوان الناشر أو ابحث عن ناشر آخر"
                        tempBinding.resultsProgress.visibility = View.GONE

                        tempBinding.resultPublisherRv.adapter = null
                        tempBinding.rootContainer.visibility = View.GONE
                    } else {
                        fragment.showResults(
                            result.items ?: arrayListOf(),
                            fragment.bi.resultPublisherRv
                        )
                    }
                }
            }

            5 -> { // search suggestions
                // This cast is non-null, so a null suggestion response throws rather than being
                // skipped.
                val response = result as SuggestListResponse
                fragment.bi.let {
                    // With no suggestions the container is hidden and filterList keeps its
                    // previous adapter.
                    if (response.suggestItems.isEmpty()) {
                        it.rootContainer.visibility = View.GONE
                    } else {
                        it.rootContainer.visibility = View.VISIBLE
                        val multiViewTypeAdapter =
                            MultiViewTypeAdapter(response.turnToHistoryTypeItems(), fragment)
                        it.filterList.adapter = multiViewTypeAdapter
                        it.loadingAnimation.visibility = View.GONE
                    }
                }
            }

            else -> { // top-level categories
                // Reached by every index other than 0 to 5, including negative ones.
                result as TopLevelCategoriesResponse
                val v = fragment.bi.categoriesRv
                // Null category items become an empty list, so the adapter is still installed.
                val categories = result.items ?: arrayListOf()
                val categoriesAdapter = MainCategoriesAdapter(
                    categories,
                    fragment,
                    null,
                    false,
                    ActionSource(ActionSourceScreen.search),
                    false
                )
                v.adapter = categoriesAdapter
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleResults(
        result: ArrayList<*>
    ) {
        // Only indexes 0 and 1 reach here, so this branch is the history case.
        if (caseIndex != 0) {
            // While fromSuggestion is true, the history is not shown at all and its views are left
            // unchanged. Cases 2 to 4 reset the flag.
            if (!fragment.fromSuggestion) {
                val tempBinding = fragment.bi
                tempBinding.headerText.text = "ما بحثت عنه سابقا:"
                tempBinding.headerText.visibility = View.VISIBLE
                if (result.isEmpty()) {
                    tempBinding.rootContainer.visibility = View.GONE
                } else {
                    tempBinding.rootContainer.visibility = View.VISIBLE
                    val multiViewTypeAdapter =
                        MultiViewTypeAdapter(result as ArrayList<SearchHistory>, fragment)
                    tempBinding.filterList.adapter = multiViewTypeAdapter
                    tempBinding.loadingAnimation.visibility = View.GONE
                }
            }
        } else {
            // Each call replaces the fragment's adapter with a new empty one and attaches it
            // before the list is built.
            fragment.contentAdapter = ContentAdapter(fragment.requireActivity())
            fragment.bi.apply {
                this.featuredBooksRv.adapter = fragment.contentAdapter
                val list = arrayListOf<ItemOfAllBooksList>()
                (result as ArrayList<BookLisItemResponse>).forEach { bookListItem ->
                    val actionSource = ActionSource(
                        ActionSourceScreen.search_lists,
                        bookListItem.id.toString(),
                        bookListItem.title
                    )
                    // Every book in a list is given that list's action source, including books in
                    // lists that are later skipped.
                    bookListItem.books.forEach { book ->
                        book.actionSource = actionSource
                    }

                    // only lists that actually contain books are shown
                    if (!bookListItem.books.isNullOrEmpty()) {

                        // The numeric id is carried as a Double; for example, id 42 becomes 42.0.
                        list.add(
                            ItemOfAllBooksList(
                                bookListItem.title,
                                bookListItem.desc,
                                bookListItem.id.toDouble(),
                                bookListItem.books,
                                actionSource
                            )
                        )
                    }
                }
                // View.post runs this later on the UI thread, after the new adapter is attached.
                // It reads fragment.contentAdapter at that time, so a newer adapter set in the
                // meantime would receive this list.
                this.featuredBooksRv.post {
                    fragment.contentAdapter?.list = list
                }
            }
        }
    }
}
