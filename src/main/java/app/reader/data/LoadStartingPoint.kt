/*
 * Picks the reading position to open at, either the caller's startingIndex or the one stored in
 * the book page table. An empty table, or a caller timestamp newer than the first stored row's,
 * keeps the caller's index; otherwise the stored index wins. Any exception also falls back to the
 * caller's index.
 */
package app.reader.data

import app.logging.AppLogger
import com.bellador.reader.repo.database.BookDatabase

suspend fun LoadStartingPoint(
    database: BookDatabase,
    startingIndex: Int,
    timestamp: Long,
): Int {
    return try {
        val bookInfos = database.getBookPageDao().getBookInfos()
        if (bookInfos.isEmpty()) {
            AppLogger.log("ReaderXRepo retrieving starting point=$startingIndex from external server")
            startingIndex
        } else {
            // Only the first stored row, the place saved last, is consulted.
            val bookDbInfo = bookInfos.first()
            val serverTimestamp = bookDbInfo.timestamp
            val serverStartingIndex = bookDbInfo.startingIndex

            // For example, timestamp 500 against a stored 400 returns startingIndex, while equal
            // timestamps return the stored index.
            if (timestamp > serverTimestamp) {
                AppLogger.log("ReaderXRepo retrieving starting point=$startingIndex from external server because timestamp is newer serverTimestamp : $timestamp -- " + bookDbInfo.timestamp)
                startingIndex
            } else {
                AppLogger.log("ReaderXRepo retrieving starting point=$serverStartingIndex from database")
                serverStartingIndex
            }
        }
    } catch (e: Exception) {
        startingIndex
    }
}
