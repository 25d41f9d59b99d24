/*
 * Handles results for the see-more book list screen as a one-argument callback, where sourceIndex
 * picks how the value is read. With index 0 the value is a book list response. The first one with
 * books builds and wires the grid adapter, footer and loader, and later ones append a page or hide
 * the footer. Any other index reads the value as a URL string and passes it with the fragment's
 * activity to f_2.P0. The adapter built here gets a copy with index 1, so its calls take the URL
 * branch.
 */
package app.booklist.page

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter3.BookListAdapter
import app.books.GridSpanSizeLookup
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import com.bellador.app.R
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse
import com.bellador.app.model.api.response.main_page.BookLisItemResponse
import com.bellador.app.ui.custom_view.other.RtlGridLayoutManager
import com.bumptech.glide.f_2

class BookListResponseHandler(
    private val fragment: SeeMoreFragment,
    private val sourceIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.sourceIndex) {
            0 -> {
                // A null response, or one whose books are null, reaches the first branch and only
                // hides the footer.
                val response = value as BookLisItemResponse?
                if (response?.books == null) {
                    try {
                        // If hiding the footer throws, the handler returns and does nothing more.
                        this.fragment.getAdapter()?.hideFooter()
                    } catch (e: Exception) {
                        return
                    }
                } else if (this.fragment.getAdapter() == null) {
                    this.fragment.setTitle(response.title)
                    this.fragment.getBinding().globalBar.setTitle(this.fragment.getTitle())
                    val context = this.fragment.requireContext()
                    val desc = response.desc
                    val recyclerView = this.fragment.getBinding().bookRv
                    val actionSourceScreen = ActionSourceScreen.book_list_page_by_group
                    val actionSource = ActionSource(actionSourceScreen, f_2.Z0(response.id), response.title)
                    val adapter3 = BookListAdapter(
                        context,
                        desc,
                        recyclerView,
                        actionSource,
                        this.fragment.getTitle(),
                        response.id,
                        BookListResponseHandler(this.fragment, 1)
                    )
                    this.fragment.setAdapter(adapter3)
                    this.fragment.requireContext()
                    val manager: GridLayoutManager = RtlGridLayoutManager(3, 1)
                    this.fragment.getBinding().bookRv.layoutManager = manager
                    this.fragment.getBinding().bookRv.adapter = this.fragment.getAdapter()
                    // The footer is inflated against bookRv for its layout params but not
                    // attached, and showFooter receives it.
                    val footer: View = LayoutInflater.from(this.fragment.requireContext())
                        .inflate(R.layout.load_more_footer, this.fragment.getBinding().bookRv, false)
                    this.fragment.getAdapter()?.showFooter(footer)
                    manager.spanSizeLookup = GridSpanSizeLookup(this.fragment, manager, 1)
                    // Mutates the response's list by inserting an empty item at position 0, which
                    // is excluded from the loaded size checked below.
                    response.books.add(0, MainPageBookResponse())
                    this.fragment.getAdapter()?.setItems(response.books)

                    val currentAdapter = this.fragment.getAdapter()
                    currentAdapter?.loadTriggered = false
                    currentAdapter?.loader = SeeMoreBookItem(this.fragment, response)
                    if (response.books.isEmpty()) {
                        this.fragment.getAdapter()?.hideFooter()
                    }
                    // The placeholder at index 0 is subtracted, so 20 books give 21 items and
                    // loadedCount 20, which hides the footer when totalBooksCount is 20; a null
                    // item list counts as 0.
                    val loadedCount = (this.fragment.getAdapter()?.items?.size ?: 1) - 1
                    // The footer is hidden once the adapter holds at least totalBooksCount books.
                    if (loadedCount >= response.totalBooksCount) {
                        try {
                            this.fragment.getAdapter()?.hideFooter()
                        } catch (e: Exception) {
                            return
                        }
                    }
                } else {
                    // For later pages, a non-empty list is appended and loadTriggered is cleared
                    // for the next page, while an empty or null list hides the footer.
                    val books = response.books
                    if (!books.isNullOrEmpty()) {
                        this.fragment.getAdapter()?.addItems(response.books)
                        this.fragment.getAdapter()?.loadTriggered = false
                    } else {
                        this.fragment.getAdapter()?.hideFooter()
                    }
                }
            }
            else -> {
                // The cast throws on a null or non-String value.
                val url = value as String
                val activity = this.fragment.activity
                // This is skipped when the fragment is detached, because activity is null then.
                if (activity != null) {
                    f_2.P0(activity, null, url, 13)
                }
            }
        }
    }
}
