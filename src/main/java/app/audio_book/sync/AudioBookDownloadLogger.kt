/*
 * Logs an analytics event for a book stored on the device. run creates the shared local store from
 * the database DAOs when it is missing and loads the bound book's entity. It copies the entity's
 * catalogue fields into an event model, then turns that model into a flat parameter map with a
 * Gson round trip before sending it.
 */
package app.audio_book.sync

import analytics.AnalyticsManager
import analytics.events.AnalyticsEvent

import app.audiobook.data.AudioBookLocalStore
import audiobook.DownloadAudioBookEventModel

import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.persistence.ReaderUtils

class AudioBookDownloadLogger(
    private val boundBookId: Long,
    private val boundVm: AudioPlayerViewModel,
) {
    suspend fun run() {
        // The store is created once and kept on ReaderUtils, so later calls reuse it. Each DAO
        // argument is null when the database instance is null.
        if (ReaderUtils.localStore == null) {
            ReaderUtils.localStore = AudioBookLocalStore(
                AudioBookDatabase.getInstance()?.audioBookDao(),
                AudioBookDatabase.getInstance()?.chapterDao(),
                AudioBookDatabase.getInstance()?.downloadDao(),
                AudioBookDatabase.getInstance()?.playbackDao(),
            )
        }
        val store = ReaderUtils.localStore ?: return
        // If the store has no such book, or the book has no entity, the call ends with no event
        // logged.
        val entity = store.getBookById(boundBookId)?.audioBook ?: return
        // Arguments are positional: the three nulls leave those model fields empty, and the title
        // comes from the view model instead of the stored entity. A null isSample counts as false,
        // and only a priceType of exactly "FREE" sets the free flag.
        val model = DownloadAudioBookEventModel(
            entity.categoryName,
            entity.categoryId,
            entity.subCategoryName,
            entity.subCategoryId,
            null,
            null,
            null,
            entity.id,
            boundVm.audioBook.title,
            entity.translatorName,
            entity.translatorId,
            entity.authorName,
            entity.authorId,
            entity.publisherName,
            entity.publisherId,
            entity.isSample == true,
            entity.priceType == "FREE",
            entity.narratorName,
            entity.narratorId,
        )
        val gson = Gson()
        val json = gson.toJson(model)
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        // Serialising and parsing back gives the model's property names as keys. By default Gson
        // omits null fields, so those keys are absent from the map.
        val m: HashMap<String, Any> = gson.fromJson(json, type)
        // Gson reads every number as Double; whole numbers are turned back into Long.
        val params = m.mapValues { (_, value) ->
            if (value is Double && value % 1 == 0.0) value.toLong() else value
        }
        AnalyticsManager.logEvent(AnalyticsEvent("audio_book_local_downloaded", params))
    }
}
