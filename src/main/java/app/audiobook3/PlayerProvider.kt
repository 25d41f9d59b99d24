package app.audiobook3

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.SimpleCache
import encryption.AudioFileEncryptor
import app.model.chapter.ChapterDetail
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util5.AppUtils
import logging.AppLogger as Logger
import java.io.File
import java.io.FileInputStream
import java.util.Collections

/**
 * An instance reads and writes the saved progress of books (AudioBookManager's local store). The
 * companion holds one data source factory and cache pair, tied to the session id in
 * cachedSessionId.
 */
class PlayerProvider {
    suspend fun getProgress(bookId: Long): AudioBookProgressEntity? = loadBookProgress(bookId)

    suspend fun saveProgress(
        bookId: Long,
        chapterId: Int,
        offsetSeconds: Long,
        completionRate: Float,
        lastListenedSecondsInBook: Long
    ) = saveBookProgress(bookId, chapterId, offsetSeconds, completionRate, lastListenedSecondsInBook)

    companion object {
    @JvmField
    var player: DataSource.Factory? = null
    @JvmField
    var cache: SimpleCache? = null
    var cachedSessionId: Long? = null

    // A file is legacy when its 64-byte header is short or not recognised; a read error also counts as legacy.
    fun isLegacyAudioFile(path: String): Boolean {
        return try {
            val file = File(path)
            // A missing file is not legacy and returns false.
            if (file.exists()) {
                val stream = FileInputStream(file)
                val header = ByteArray(64)
                val read = stream.read(header)
                stream.close()
                if (read != 64 || AudioFileEncryptor.extractUserId(header) == null) return true
            }
            false
        } catch (e: Exception) {
            Logger.error("AudioFileMigration Error checking if file is legacy", e)
            true
        }
    }

    // The uri string also serves as the cache key of the item.
    fun buildMediaItem(
        sessionId: Long,
        book: Uri?,
        authorName: String,
        bookName: String,
        bookImage: String
    ): MediaItem {
        val metadata = MediaMetadata.Builder()
            .setTitle(authorName)
            .setSubtitle(bookName)
            .setArtworkUri(Uri.parse(bookImage))
            .build()
        // A null book leaves the item without a uri, so the cache key is then unused.
        return MediaItem.Builder()
            .setMediaId(sessionId.toString())
            .setUri(book)
            .setCustomCacheKey(book?.toString())
            .setMediaMetadata(metadata)
            .build()
    }

    fun deleteRecursively(file: File) {
        if (file.exists()) {
            file.listFiles()?.forEach {
                if (it.isDirectory) deleteRecursively(it)
                else it.delete()
            }
        }
        // Runs even when the file is absent; directories are emptied first because java.io.File
        // cannot delete a non-empty directory.
        file.delete()
    }

    // A downloaded chapter is played from disk and its streamed copy is dropped from the cache.
    fun resolveAudioUri(context: Context, chapter: ChapterDetail, sessionId: Long?): Uri {
        val file = File(context.filesDir,
            AudioBookManager2.buildAudioFilePath(chapter.index.toString(), sessionId.toString(), chapter.extension))
        // All three checks must pass to play from disk; otherwise the chapter's audioUrl is
        // streamed.
        return if (sessionId != null && chapter.savedFileName != null && file.exists()) {
            val uri = chapter.url
            try {
                cache?.run {
                    // A null audioUrl throws here; the catch below reports it and the local file
                    // is still returned.
                    val key = uri!!
                    // Every cached span of this key is removed.
                    removeResource(key)
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            Uri.fromFile(file)
        } else {
            Uri.parse(chapter.url)
        }
    }

    // A different session drops the current player and releases the cache before a new one is set up.
    suspend fun getOrCreatePlayer(sessionId: Long, context: Context): DataSource.Factory {
        val cachedId = cachedSessionId
        if (cachedId != null && cachedId != sessionId) {
            player = null
            // The old cache is released before both references are cleared.
            cache?.release()
            cache = null
            cachedSessionId = null
        }
        if (player != null) return player!!
        // ExoCacheSetup runs on the IO dispatcher and must assign player, or the !! below throws.
        withContext(Dispatchers.IO) { ExoCacheSetup(sessionId, context, null).invokeSuspend(Unit) }
        // The session id is recorded only after setup completes.
        cachedSessionId = sessionId
        return player!!
    }
}
}
