/*
 * Reads a book's chapters a single time, using the store's database DAO and the same query that
 * chaptersFlow observes.
 */
package app.audiobook.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.audiobook.dao.AudioBookDaoImpl
import app.audiobook.dao.AudioBookQueryCallable
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity

class ChaptersQuery(
    private val store: AudioBookLocalStore,
    private val bookId: Long
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(): List<ChapterEntity>? {
        val dao = store.database ?: return null
        val impl = dao as AudioBookDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM chapters WHERE bookId = ?", 1)
        query.bindLong(1, bookId)
        val signal = createCancellationSignal()
        // Runs outside a transaction with kind 2 and a cancellation signal; returns null only when
        // the store has no database.
        return CoroutinesRoom.execute(impl.db, false, signal, AudioBookQueryCallable(impl, query, 2)) as List<ChapterEntity>
    }
}
