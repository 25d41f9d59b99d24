/*
 * Reads the cached pages for the view model and sets the pagination's useCache flag whenever the
 * result is non-null, even if it is empty. It then launches RenderPagesCoroutine on the main
 * dispatcher in viewModelScope, passing the pages, the start index, the listener and the count.
 */
package app.reader.layout

import androidx.lifecycle.viewModelScope
import com.bellador.reader.repo.database.BookDatabase
import com.bellador.reader.ui.activity.ReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reader.PageListListener
import reader.ReaderViewModel

internal suspend fun positionLoader(
    viewModel: ReaderViewModel,
    activity: ReaderActivity,
    startIndex: Int,
    bookId: PageListListener,
    count: Long
) {
    val repository = BookDatabase.repository
    val pages = repository.getCachedPages(viewModel)
    viewModel.bookLoader.pagination.useCache = pages != null
    @Suppress("UNCHECKED_CAST")
    viewModel.viewModelScope.launch(Dispatchers.Main,
        block = RenderPagesCoroutine(viewModel, pages, activity, startIndex, bookId, count, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
