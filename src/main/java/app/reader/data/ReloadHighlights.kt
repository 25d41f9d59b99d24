/*
 * Syncs stored highlights for the edition. It inserts highlightsToAdd, deletes each tmpList entry
 * matched by its start index, end index and version, then loads all highlights into the
 * repository's pendingPages and calls onDone. Each delete has its own try, so one failing entry
 * does not stop the rest, and no failure is rethrown.
 */
package app.reader.data

import androidx.room.CoroutinesRoom
import app.db.task.DbTask
import app.reader.layout.DatabaseHolder
import app.util5.AppUtils
import com.bellador.reader.model.db.Highlight
import reader.ReaderViewModel

suspend fun ReloadHighlights(
    viewModel: ReaderViewModel,
    highlightsToAdd: ArrayList<Highlight>,
    tmpList: ArrayList<Highlight>,
    onDone: () -> Unit
) {
    try {
        val bookDatabase = DatabaseHolder.getDatabase(
            viewModel.localBookInfo.editionId
        )!!
        // The server's highlights not stored here yet go in with the DAO's batch insert (kind 22).
        val dao = bookDatabase.getBookFormatDao()
        // Passing true makes Room run the task inside a database transaction, and the call
        // suspends until it completes.
        CoroutinesRoom.execute(dao.db, true, DbTask(22, dao, highlightsToAdd))
    } catch (e: Exception) {
        AppUtils.logException(e)
    }

    for (highlight in tmpList) {
        try {
            val bookDatabase2 = DatabaseHolder.getDatabase(
                viewModel.localBookInfo.editionId
            )!!
            bookDatabase2.getBookFormatDao().deleteByIds(
                highlight.startingIndex,
                highlight.endingIndex,
                highlight.version
            )
        } catch (e2: Exception) {
            AppUtils.logException(e2)
        }
    }

    val readerResource = viewModel.repository
    if (readerResource != null) {
        try {
            val bookDatabase3 = DatabaseHolder.getDatabase(
                viewModel.localBookInfo.editionId
            )!!
            val topUpdates = bookDatabase3
                .getBookFormatDao()
                .getHighlights()
            readerResource.pendingPages = topUpdates
        } catch (e3: Exception) {
            AppUtils.logException(e3)
        }
    }
    onDone()
}
