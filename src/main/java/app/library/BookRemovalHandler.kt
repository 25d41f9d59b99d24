package app.library

import com.bellador.app.R
import app.util6.ApiErrorHandler
import app.library.adapter2.LibraryBooksAdapter
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem

class BookRemovalHandler(
    private val adapter: LibraryBooksAdapter,
    private val bookId: Long,
) : Function1<Boolean, Unit> {
    /**
     * When removed is true, the matching row is dropped and a toast shown, and onSelectionChanged runs
     * once the list is empty. Otherwise the row is redrawn. An unknown bookId changes nothing.
     */
    override fun invoke(removed: Boolean) {
        var idx = -1
        var i = 0
        for (item in adapter.items as List<UnifiedLibraryBookItem>) {
            if (item.bookId == bookId) {
                idx = i
                break
            }
            i++
        }
        if (removed) {
            if (idx >= 0 && idx < adapter.items.size) {
                adapter.items.removeAt(idx)
                // Notified after removeAt so that the adapter's positions match items.
                adapter.notifyItemRemoved(idx)
                adapter.recycler.context?.let { ApiErrorHandler.showToast(it, R.string.deleteBook) }
                if (adapter.items.isEmpty()) {
                    adapter.onSelectionChanged?.invoke()
                }
            }
        } else {
            val pos = (adapter.items as List<UnifiedLibraryBookItem>).indexOfFirst { it.bookId == bookId }
            if (pos >= 0 && pos < adapter.items.size) {
                adapter.notifyItemChanged(pos)
            }
        }
    }
}
