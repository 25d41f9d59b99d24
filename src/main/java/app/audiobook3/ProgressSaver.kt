/*
 * Saves a book's listening position through the shared local store, creating that store from the
 * database's DAOs first if none is set yet.
 */
package app.audiobook3

import app.persistence.ReaderUtils
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity
import app.audiobook.data.AudioBookLocalStore

internal suspend fun saveBookProgress(
    bookId: Long,
    chapterId: Int,
    positionMs: Long,
    completionRate: Float,
    lastListenedInBook: Long
) {
    // Builds the store even when the database has no instance, in which case every DAO passed is
    // null.
    if (ReaderUtils.getInstance() == null) {
        ReaderUtils.setInstance(
            AudioBookLocalStore(
                AudioBookDatabase.getInstance()?.audioBookDao(),
                AudioBookDatabase.getInstance()?.progressDao(),
                AudioBookDatabase.getInstance()?.chapterDao(),
                AudioBookDatabase.getInstance()?.listeningSessionDao()
            )
        )
    }
    // The record's timestamp comes from server time, separate from lastListenedInBook.
    ReaderUtils.getInstance()?.saveProgress(
        AudioBookProgressEntity(
            bookId,
            chapterId,
            positionMs,
            lastListenedInBook,
            completionRate,
            ReaderUtils.getServerTimeMillis(),
        )
    )
}
