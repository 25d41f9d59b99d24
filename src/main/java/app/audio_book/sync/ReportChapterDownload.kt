/*
 * Builds a download analytics event from the stored audiobook for a chapter id plus that chapter's
 * details, then logs it. The shared repository is created lazily before the lookup. The event
 * object goes through Gson into a parameter map before it reaches AnalyticsTracker.
 */
package app.audio_book.sync

import analytics.AnalyticsEvent
import audiobook.DownloadAudioBookEventModel
import app.model.chapter.ChapterDetail
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import repository.AudioBookRepository
import app.analytics.AnalyticsTracker
import utils.audioBookRepository

/** Logs a local chapter download event with the details of the stored audiobook and the chapter. */
suspend fun AudioPlayerViewModel.reportChapterDownload(
    chapterId: Long,
    chapter: ChapterDetail,
) {
    // Creates the shared repository on first use.
    if (audioBookRepository == null) {
        val audioBookDao = AudioBookDatabase.getInstance()?.audioBookDao()
        val chapterDao = AudioBookDatabase.getInstance()?.chapterDao()
        val preferencesDao = AudioBookDatabase.getInstance()?.preferencesDao()
        val downloadDao = AudioBookDatabase.getInstance()?.downloadDao()
        audioBookRepository = AudioBookRepository(audioBookDao, chapterDao, preferencesDao, downloadDao)
    }
    // A missing repository, or no stored audiobook for this chapter, ends the call without
    // logging.
    val repository = audioBookRepository ?: return
    val audioBook = repository.getAudioBook(chapterId)?.audioBook ?: return
    // Chapter length becomes milliseconds, so 90 seconds is logged as 90000. The exclusive flag is
    // set only when isExclusive is exactly true, and the free flag only for accessType "FREE".
    val event =
        DownloadAudioBookEventModel(
            audioBook.bookName,
            audioBook.bookId,
            audioBook.seriesName,
            audioBook.seriesId,
            chapter.index,
            chapter.name,
            (chapter.lengthInSeconds * 1000L).toLong(),
            chapterId,
            getPlayerState().source,
            audioBook.categoryName,
            audioBook.categoryId,
            audioBook.authorName,
            audioBook.authorId,
            audioBook.narratorName,
            audioBook.narratorId,
            audioBook.isExclusive == true,
            audioBook.accessType == "FREE",
            audioBook.publisherName,
            audioBook.publisherId,
        )
    val gson = Gson()
    // Serialising then parsing turns the event's fields into a string-keyed map, and fields Gson
    // skips, such as nulls by default, are absent from it. For example, a chapterId of 57 comes
    // back as 57.0 and is logged as 57, while 1.5 stays a Double.
    val map: HashMap<String, Any> =
        gson.fromJson(gson.toJson(event), object : TypeToken<HashMap<String, Any>>() {}.type)
    // Gson reads every number as Double; whole numbers go back to Long.
    val params =
        map.mapValues { (_, value) ->
            if (value is Double && value % 1 == 0.0) value.toLong() else value
        }
    AnalyticsTracker.logEvent(AnalyticsEvent("audio_chapter_local_downloaded", params))
}
