/*
 * Shared audiobook helpers: session UUIDs mapped to book ids, per-user chapter file paths,
 * deletion of a book's files and cache, and chapter loading. loadAndStartSession first makes sure
 * RepositoryProvider holds a local store. It then either passes the saved chapters to the result
 * handler on the main thread or enqueues a server request whose callback gets the same handlers.
 */
package app.audiobook3

import app.account.UserSessionManager
import app.audiobook.data.AudioBookLocalStore
import app.model.chapter.ChapterDetail
import app.network.ApiFactory
import audiobook.AudioBookDataModel
import com.bellador.app.MainApplication
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity
import di.RepositoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedHashMap
import java.util.UUID

object AudioBookManager2 {
    @JvmField
    val uuidToBookId = LinkedHashMap<UUID, String>()

    @JvmStatic
    fun buildAudioFilePath(chapterIndex: String, bookId: String, extension: String): String {
        val userId: Long? = UserSessionManager.instance.loadUser()?.id
        // A null user gives a path starting with "null"; user 7, book "12", chapter "3" and
        // extension "mp3" give "7/audioBooks/12/3.mp3".
        return "$userId/audioBooks/$bookId/$chapterIndex" + "." + extension
    }

    fun isSessionOwner(remoteId: UUID, localBookId: Long?): Boolean {
        if (localBookId == null) return false
        return uuidToBookId[remoteId] == localBookId.toString()
    }

    suspend fun deleteBookFiles(bookId: Long?) {
        val context = MainApplication.appContext ?: return
        val dir = File(context.filesDir, "${UserSessionManager.instance.loadUser()?.id}/audioBooks/$bookId")
        if (dir.exists()) {
            // Subdirectories are removed recursively; the directory itself is deleted only after
            // it has been emptied, since File.delete fails on a non-empty directory.
            dir.listFiles()?.forEach {
                if (it.isDirectory) PlayerProvider.deleteRecursively(it)
                else it.delete()
            }
        }
        dir.delete()
        if (bookId != null) {
            RepositoryProvider.repository?.clearBookCache(bookId)
        }
    }

    // Plays from the local copy when the book is downloaded and accessible, otherwise asks the server.
    suspend fun loadAndStartSession(
        request: AudioBookDataModel,
        onLocalUnavailable: () -> Unit,
        onResult: Function2<*, *, *>,
        onFailure: Function2<*, *, *>
    ) {
        if (RepositoryProvider.repository == null) {
            val audioBookDao = AudioBookDatabase.getInstance()?.audioBookDao()
            val progressDao = AudioBookDatabase.getInstance()?.progressDao()
            val chapterDao = AudioBookDatabase.getInstance()?.chapterDao()
            val listeningSessionDao = AudioBookDatabase.getInstance()?.listeningSessionDao()
            RepositoryProvider.repository = AudioBookLocalStore(audioBookDao, progressDao, chapterDao, listeningSessionDao)
        }
        val repository = RepositoryProvider.repository
        val response = repository?.getAudioBook(request.bookId)
        // Values from the stored book win; the request's flags are used only when there is no
        // stored entity.
        val isSubscribed = response?.entity?.isSample ?: request.isSample
        val isFreeChapter = response?.entity?.let { it.type == "FREE" } ?: request.isFreeBook

        val needsNetwork = !com.google.gson.internal.f_2.m() && !isFreeChapter
        // For a non-free book with needsNetwork true, canPlay holds only when isSubscribed is
        // true; with needsNetwork false, only when it is false.
        val canPlay = isFreeChapter || isSubscribed == needsNetwork
        // Only a book whose chapters are all saved to files takes the local path.
        val isDownloaded = response?.chapters?.all { it.savedFileName != null } == true

        // An empty chapter list falls through to the server request even when everything else
        // allows local play.
        if (response != null && response.chapters.isNotEmpty() && canPlay && isDownloaded) {
            val chapters = response.chapters.map { entity: ChapterEntity ->
                ChapterDetail(entity.chapterId, entity.chapterNumber, entity.name, entity.lengthInSeconds, entity.url,
                    entity.extension, -1, entity.savedFileName, entity.isLocked)
            }
            withContext(Dispatchers.Main) { ChaptersCallbackInvoker(onResult, request, chapters, null).invokeSuspend(Unit) }
            return
        }
        onLocalUnavailable()
        // onLocalUnavailable runs before the request is built, and a null appContext throws here.
        val context = MainApplication.appContext!!
        ApiFactory.getApi(context)
            .getAudioBookDownload(request.editionId, needsNetwork, false)
            .enqueue(ChapterLoadCallback(onResult, needsNetwork, request, onFailure))
    }
}
