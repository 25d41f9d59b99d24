/*
 * Writes one BookDbInfo row, holding a starting index and timestamp, to the book page table.
 * LoadStartingPoint reads that table back and compares timestamps. Failures print a stack trace
 * and are logged.
 */
package app.reader.data

import app.logging.AppLogger
import app.reader.layout.DatabaseHolder
import app.util5.AppUtils
import com.bellador.reader.model.db.BookDbInfo
import reader.ReaderViewModel

suspend fun SaveStartingPoint(
    bookDbInfo: BookDbInfo,
    viewModel: ReaderViewModel
) {
    try {
        AppLogger.log("ReaderXRepo saving starting point=" + bookDbInfo.startingIndex)
        val bookDatabase = DatabaseHolder.getDatabase(
            viewModel.localBookInfo.editionId
        )!!
        val bookPageDao = bookDatabase.getBookPageDao()
        bookPageDao.insertBookInfoSimple(bookDbInfo)
    } catch (e: Exception) {
        e.printStackTrace()
        AppUtils.logException(e)
    }
}
