package app.reader.data

import app.reader.layout.DatabaseHolder
import app.util5.AppUtils
import reader.ReaderViewModel

/**
 * A missing database fails the `!!` and is logged like any other error, not rethrown.
 */
suspend fun SaveBookmarks(
    viewModel: ReaderViewModel,
    bookmarks: ArrayList<Bookmark>
) {
    try {
        val bookDatabase = DatabaseHolder.getDatabase(
            viewModel.getLocalBookInfo().databaseName
        )!!
        bookDatabase.getBookmarkDao().insertBookInfoSimple(bookmarks)
    } catch (e: Exception) {
        AppUtils.logException(e)
    }
}
