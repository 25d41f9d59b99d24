package listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a list: when a scroll brings the last visible row within visibleThreshold rows of the end, asks
 * onLoadMore for page, unless a page is already loading or the end was reached. The screen that
 * receives a page clears loading, and then either advances page or sets endReached.
 */
class EndlessScrollListener(
    recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    private val onLoadMore: (Int) -> Unit,
    private val visibleThreshold: Int,
) : RecyclerView.OnScrollListener() {
    @JvmField
    var page = 1

    @JvmField
    var loading = false

    @JvmField
    var endReached = false

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The list's first layout also reports a scroll, of 0 px: only a person's scroll asks for more.
        if (loading || endReached || (dx == 0 && dy == 0)) return
        if (layoutManager.findLastVisibleItemPosition() + visibleThreshold >= layoutManager.itemCount) {
            loadPage()
        }
    }

    /** Starts again from page 1 and asks for it. */
    fun resetPagination() {
        page = 1
        endReached = false
        loadPage()
    }

    private fun loadPage() {
        loading = true
        onLoadMore(page)
    }
}
