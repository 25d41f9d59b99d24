package app.audiobook3

import android.content.Context
import android.net.Uri
import crash.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import media.Chapter
import java.io.File
import java.io.FileInputStream
import java.util.Collections

/**
 * Holds one player and cache pair, tied to the session id in cachedSessionId.
 */
object PlayerProvider {
    var player: p3.g_2? = null
    var cache: q3.s_2? = null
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
                if (read != 64 || sl.a_2.A(header) == null) return true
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
    ): j3.m0_2 {
        val metadataBuilder = j3.o0_2()
        metadataBuilder.a = authorName
        metadataBuilder.f = bookName
        metadataBuilder.l = Uri.parse(bookImage)
        val metadata = j3.p0_2(metadataBuilder)
        val clippingBuilder = j3.b0_2()
        val drmBuilder = j3.e0_2()
        val subtitles = co.h2_2.f
        val liveBuilder = j3.g0_2()
        val requestMetadata = j3.j0_2.e
        val mediaId = sessionId.toString()
        // A null book gives the key "null", but it is then unused because localConfiguration stays
        // null.
        val cacheKey = book.toString()
        sl.a_2.m(drmBuilder.b == null || drmBuilder.a != null)
        val localConfiguration = if (book != null) {
            j3.i0_2(
                book, null, if (drmBuilder.a != null) j3.f0_2(drmBuilder) else null, null,
                Collections.emptyList(), cacheKey, subtitles, null, -9223372036854775807L
            )
        } else {
            null
        }
        return j3.m0_2(mediaId, j3.d0_2(clippingBuilder), localConfiguration, j3.h0_2(liveBuilder), metadata, requestMetadata)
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
    fun resolveAudioUri(context: Context, chapter: Chapter, sessionId: Long?): Uri {
        val file = File(context.filesDir,
            AudioBookManager2.buildAudioFilePath(chapter.order.toString(), sessionId.toString(), extension = chapter.extension))
        // All three checks must pass to play from disk; otherwise the chapter's audioUrl is
        // streamed.
        return if (sessionId != null && chapter.localFileName != null && file.exists()) {
            val uri = chapter.audioUrl
            try {
                cache?.run {
                    // A null audioUrl throws here; the catch below reports it and the local file
                    // is still returned.
                    val key = uri!!
                    // Cache entries for this key are removed while holding the cache's own
                    // monitor.
                    synchronized(this) {
                        sl.a_2.m(!this.i)
                        g(key).forEach { m(it) }
                    }
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            Uri.fromFile(file)
        } else {
            Uri.parse(chapter.audioUrl)
        }
    }

    // A different session drops the current player and releases the cache before a new one is set up.
    suspend fun getOrCreatePlayer(sessionId: Long, context: Context): p3.g_2 {
        val cachedId = cachedSessionId
        if (cachedId != null && cachedId != sessionId) {
            player = null
            // The old cache is released before both references are cleared.
            cache?.k()
            cache = null
            cachedSessionId = null
        }
        if (player != null) return player!!
        // ExoCacheSetup runs on the IO dispatcher and must assign player, or the !! below throws.
        withContext(Dispatchers.IO, ExoCacheSetup(sessionId, context))
        // The session id is recorded only after setup completes.
        cachedSessionId = sessionId
        return player!!
    }
}
