/*
 * Runs HighlightDeleteTask with the highlight's starting index, ending index and version on the
 * book format DAO's database, through CoroutinesRoom.execute with its transaction flag set to
 * true.
 */
package app.reader.highlights

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.billing.HighlightDeleteTask
import com.bellador.reader.model.db.Highlight
import com.bellador.reader.repo.database.BookDatabase

/** Runs [HighlightDeleteTask] for the highlight's range inside a Room transaction. */
internal suspend fun deleteHighlightRows(database: BookDatabase, selection: Highlight) {
    val dao = database.getBookFormatDao()
    CoroutinesRoom.execute(dao.__db as RoomDatabase, true, HighlightDeleteTask(dao, selection.startingIndex, selection.endingIndex, selection.version, 1))
}
