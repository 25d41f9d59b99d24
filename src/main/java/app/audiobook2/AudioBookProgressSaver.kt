/*
 * Saves a book's metadata and chapter list to local storage in one Room transaction and then, when
 * progress is given, also stores its playback position and speed. Before each of the two steps,
 * the shared ReaderUtils.instance store is created from the database provider's DAOs if it does
 * not exist yet, and the step is skipped when it is still null. The book and its chapters are
 * always written before any progress.
 */
package app.audiobook2

import androidx.room.withTransaction
import app.audiobook.AudioBookDatabaseProvider
import app.audiobook.dao.AudioBookDaoImpl
import app.audiobook.dao.AudioBookInsertAction
import app.model.chapter.ChapterDetail
import app.persistence.ReaderUtils
import app.audiobook.data.AudioBookLocalStore
import audiobook.AudioBookDataModel
import com.bellador.app.model.api.response.audio_books.AudioBookProgress
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity
import app.analytics.AnalyticsUtils as BooleanStrings

suspend fun saveAudioBookProgress(
    data: AudioBookDataModel,
    isCompleted: Boolean,
    chapters: List<ChapterDetail>,
    progress: AudioBookProgress?
) {
    // Each DAO passed here is null when the database provider returns no instance.
    if (ReaderUtils.instance == null) {
        ReaderUtils.instance =
            AudioBookLocalStore(
                AudioBookDatabaseProvider.getInstance()?.audioBookDao(),
                AudioBookDatabaseProvider.getInstance()?.progressDao(),
                AudioBookDatabaseProvider.getInstance()?.chapterDao(),
                AudioBookDatabaseProvider.getInstance()?.listeningSessionDao(),
            )
    }
    // A null isFreeBook counts as false, and the save time comes from the server clock rather than
    // the device.
    ReaderUtils.instance?.let { e ->
        val book = AudioBookEntity(
            data.bookId,
            data.editionId,
            data.title,
            data.authorName,
            data.authorId,
            data.mainAuthorName,
            data.mainAuthorId,
            data.publisherName,
            data.publisherId,
            data.categoryName,
            data.categoryId,
            data.parentCategoryName,
            data.parentCategoryId,
            data.narratorName,
            data.narratorId,
            data.coverImageUrl,
            BooleanStrings.toBoolString(data.isFreeBook == true),
            isCompleted,
            2,
            ReaderUtils.getServerTimeMillis()
        )
        // Each chapter gets data.bookId as its owner, whatever book the ChapterDetail came from.
        val chapter = chapters.map {
            ChapterEntity(
                it.id,
                it.index,
                data.bookId,
                it.name,
                it.lengthInSeconds,
                it.url,
                it.savedFileName,
                it.extension,
                it.isLocked
            )
        }
        // The cast throws ClassCastException for any other DAO implementation.
        e.database?.let { dao ->
            val daoImpl = dao as AudioBookDaoImpl
            // The transaction commits the book and all its chapters together, or none of them if
            // the insert fails.
            daoImpl.database.withTransaction(AudioBookInsertAction(daoImpl, book, ArrayList(chapter)) as suspend () -> Any?)
        }

    }
    // Without progress, only the book and its chapters are saved.
    if(progress == null) return;
    if (ReaderUtils.instance == null) {
        ReaderUtils.instance =
            AudioBookLocalStore(
                AudioBookDatabaseProvider.getInstance()?.audioBookDao(),
                AudioBookDatabaseProvider.getInstance()?.progressDao(),
                AudioBookDatabaseProvider.getInstance()?.chapterDao(),
                AudioBookDatabaseProvider.getInstance()?.listeningSessionDao(),
            )
    }
    ReaderUtils.instance?.apply {
        // Missing fields become zero, and positions are multiplied by 1000 and truncated to Long,
        // so 12.3456 becomes 12345.
        saveProgress(
            AudioBookProgressEntity(
                data.bookId,
                progress.currentChapterId ?: 0,
                ((progress.currentChapterPlaybackPosition ?: 0.0) * 1e3).toLong(),
                ((progress.currentBookPlaybackPosition ?: 0.0) * 1e3).toLong(),
                progress.percentage?.toFloat() ?: 0f,
                ReaderUtils.getServerTimeMillis(),
            )
        )
        // The playback speed is passed unchanged, even when it is null.
        savePreferences(
            data.bookId,
            progress.playbackSpeed,
        )
    }
}
