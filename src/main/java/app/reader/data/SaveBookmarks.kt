/*
 * Inserts the given bookmarks into the edition's bookmark table. ReloadBookmarks runs it on an IO
 * coroutine and waits for it before reloading. Errors are logged, not thrown.
 */
package app.reader.data

import com.bellador.reader.model.db.PageBookMark as Bookmark
import app.reader.layout.DatabaseHolder
import app.util5.AppUtils
import reader.ReaderViewModel

suspend fun SaveBookmarks(
    viewModel: ReaderViewModel,
    bookmarks: ArrayList<Bookmark>
) {
    try {
        val bookDatabase = DatabaseHolder.getDatabase(
            viewModel.localBookInfo.editionId
        )!!
        bookDatabase.getBookmarkDao().insertBookInfoSimple(bookmarks)
    } catch (e: Exception) {
        AppUtils.logException(e)
    }
}
