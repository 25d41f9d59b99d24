/*
 * Clears the events-fired table for the edition and inserts the given items, so afterwards it
 * holds only these rows; an exception at either step is logged, not rethrown.
 */
package app.reader.data

import com.bellador.reader.model.db.BookDbInfo as BookInfo
import app.reader.layout.DatabaseHolder
import app.util5.AppUtils
import reader.ReaderViewModel

suspend fun ReplaceBookInfos(
    viewModel: ReaderViewModel,
    items: List<BookInfo>
) {
    try {
        val bookDatabase = DatabaseHolder.getDatabase(
            viewModel.localBookInfo.editionId
        )!!
        val bookEventsFiredDao = bookDatabase.getEventsFiredDao()
        bookEventsFiredDao.deleteAll()
        val bookDatabase2 = DatabaseHolder.getDatabase(
            viewModel.localBookInfo.editionId
        )!!
        bookDatabase2.getEventsFiredDao().insertBookInfo(items)
    } catch (e: Exception) {
        AppUtils.logException(e)
    }
}
