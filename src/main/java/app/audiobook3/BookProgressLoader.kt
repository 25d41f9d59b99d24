package app.audiobook3

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.audiobook.data.AudioBookLocalStore
import app.db.task.DbTask
import app.persistence.ReaderUtils
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity

internal suspend fun loadBookProgress(bookId: Long): AudioBookProgressEntity? {
    // Builds the shared store on first use, so progress can be read even before anything else has
    // set it up. The store is built only once the database instance exists.
    if (ReaderUtils.getInstance() == null && AudioBookDatabase.getInstance() != null) {
        ReaderUtils.setInstance(
            AudioBookLocalStore(
                AudioBookDatabase.getInstance()?.audioBookDao(),
                AudioBookDatabase.getInstance()?.progressDao(),
                AudioBookDatabase.getInstance()?.chapterDao(),
                AudioBookDatabase.getInstance()?.listeningSessionDao()
            )
        )
    }
    val store = ReaderUtils.getInstance() ?: return null
    // Without a store or progress DAO no row can be read, so the result is null rather than an
    // error.
    val progressDao = store.progressDao ?: return null
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM audio_book_progress WHERE audio_book_progress.bookId = ?",
        1
    )
    // Binds the single placeholder, which is argument index 1.
    query.bindLong(1, bookId)
    val signal: CancellationSignal? = createCancellationSignal()
    // Runs the progress query for the book off the caller's thread and maps the row to an entity.
    return CoroutinesRoom.execute(
        progressDao.database as RoomDatabase,
        false,
        signal,
        DbTask(6, progressDao, query)
    ) as AudioBookProgressEntity?
}
