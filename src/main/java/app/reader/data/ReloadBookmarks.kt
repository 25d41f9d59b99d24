/*
 * Brings the edition's bookmarks up to date and refreshes the repository. It deletes
 * deleteBookmarks, then runs SaveBookmarks for tmpList on an IO coroutine, then reads the full
 * bookmark list back into the repository's notes and calls onDone. Each step catches and logs its
 * own failure, so a failed delete still lets the insert, the reload and onDone run. onDone runs
 * even when the repository is null.
 */
package app.reader.data

import com.bellador.reader.model.db.PageBookMark as Bookmark
import androidx.lifecycle.viewModelScope
import app.reader.layout.DatabaseHolder
import app.util5.AppUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import reader.ReaderViewModel

suspend fun ReloadBookmarks(
    viewModel: ReaderViewModel,
    deleteBookmarks: ArrayList<Bookmark>,
    tmpList: ArrayList<Bookmark>,
    onDone: () -> Unit
) {
    try {
        val bookDatabase = DatabaseHolder.getDatabase(
            viewModel.localBookInfo.editionId
        )!!
        val bookmarkDao = bookDatabase.getBookmarkDao()
        bookmarkDao.deleteBookmarks(deleteBookmarks)
    } catch (e: Exception) {
        AppUtils.logException(e)
    }

    // The reload below reads the bookmarks once tmpList has been written.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        SaveBookmarks(viewModel, tmpList)
    }.join()

    val readerResource = viewModel.repository
    if (readerResource != null) {
        try {
            val bookDatabase2 = DatabaseHolder.getDatabase(
                viewModel.localBookInfo.editionId
            )!!
            val topUpdates = bookDatabase2.getBookmarkDao().getBookmarks()
            readerResource.notes = topUpdates
        } catch (e2: Exception) {
            AppUtils.logException(e2)
        }
    }
    onDone()
}
