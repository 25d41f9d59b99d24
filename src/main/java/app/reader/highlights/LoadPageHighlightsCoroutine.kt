package app.reader.highlights

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.billing.BookmarkDeleteTask
import com.bellador.reader.repo.database.BookDatabase

/** Runs [BookmarkDeleteTask] for the given page inside a Room transaction. */
private suspend fun loadPageHighlights(database: BookDatabase, pageNumber: Int) {
    val dao = database.getBookmarkDao()
    // The true flag makes Room run the task inside a single transaction.
    CoroutinesRoom.execute(dao.__db as RoomDatabase, true, BookmarkDeleteTask(dao, pageNumber))
}
