/*
 * Merges the server's list of listened audiobooks into the local audiobook store. It may first
 * record the server-time header as the user's last audio sync time. It then loads the local books
 * with their progress and walks the response: deleted or unpublished books are cleared, known
 * books are patched field by field, and unknown books get new entity and progress rows. New and
 * changed items are collected and written in one saveProgressList call.
 * StartupHelper.syncInProgress, set by AudioAldaRelTimeUpdater, is reset on the null-body,
 * load-failure and completed paths.
 */
package app.aldarel

import android.content.Context
import app.model.audiobook.AudioBookItem
import app.audiobook.data.AudioBookLocalStore
import app.audiobook.data.LoadAudioBooksWithProgress
import com.bellador.app.model.api.response.audio_books.ListenedBookResponseModel
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import pricing.PriceTypes
import retrofit2.Response
import app.account.UserSessionManager
import di.RepositoryProvider
import kotlinx.coroutines.CoroutineScope

class AudioAldaRelTask(
    private val response: Response<ArrayList<ListenedBookResponseModel>>,
    private val context: Context
) {
    suspend fun run() {
        val serverTimeStr = response.headers()["server-time"]
        // A missing header gives null, but a header that is not a plain number makes toLong throw
        // before anything is saved.
        val serverTime = serverTimeStr?.toLong()
        AppLogger.logger.info("SyncX serverTime " + serverTime)
        // With no header the sync time becomes 0, and that is the value stored for the user.
        val syncTime = serverTime ?: 0L
        // The stored audio sync time is updated only when this check returns true.
        if (com.google.gson.internal.f_2.k()) {
            val user = UserSessionManager.instance.loadUser()
            if (user != null) {
                user.lastAudioAldaRelTimeInMilliseconds = syncTime
            }
            UserSessionManager.instance.saveUser(user, context)
        }
        val remainingList = ArrayList<AudioBookItem>()
        val body = response.body()
        val deletedIds = ArrayList<Long>()
        // With no body there is nothing to merge, so the in-progress flag is cleared before
        // returning.
        if (body == null) {
            StartupHelper.syncInProgress = false
            return
        }
        // This is the same check as above; when it is false nothing is merged.
        if (!com.google.gson.internal.f_2.k()) {
            return
        }
        // The shared store is built from the AudioBookDatabase DAOs only when RepositoryProvider
        // holds none, and later runs reuse it.
        if (RepositoryProvider.repository == null) {
            RepositoryProvider.repository = AudioBookLocalStore(
                AudioBookDatabase.getInstance()?.audioBookDao(),
                AudioBookDatabase.getInstance()?.progressDao(),
                AudioBookDatabase.getInstance()?.chapterDao(),
                AudioBookDatabase.getInstance()?.listeningSessionDao()
            )
        }
        val cache: AudioBookLocalStore? = RepositoryProvider.repository
        // If the store is missing, the local list is empty, so every remote book is inserted as
        // new. If loading fails, the sync stops here.
        val localBooks: ArrayList<AudioBookItem> = try {
            val books: List<AudioBookItem>? = if (cache != null) {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, LoadAudioBooksWithProgress(cache, null) as suspend CoroutineScope.() -> List<AudioBookItem>?)
            } else {
                null
            }
            ArrayList(books ?: emptyList())
        } catch (e: Exception) {
            StartupHelper.syncInProgress = false
            // The flag is cleared first, and CancellationException is rethrown so that coroutine
            // cancellation still propagates.
            if (e is CancellationException) throw e
            AppLogger.logger.info("BelladorSyncManager syncAudioBooks loading local books failed: $e")
            return
        }
        AppLogger.logger.debug("BelladorSyncManager syncAudioBooks localBooks size = ${localBooks.size}")
        val iterator = body.iterator()
        while (iterator.hasNext()) {
            val book = iterator.next()
            // Entries without a bookId are skipped entirely.
            val bookId = book.bookId ?: continue
            // A null isDeleted counts as not deleted and a null isPublished counts as published,
            // so only explicit flags clear the cache.
            if (book.isDeleted == true || book.isPublished == false) {
                cache?.clearBookCache(bookId)
                deletedIds.add(bookId)
            } else {
                // This is a linear search for each remote entry, and it also sees books inserted
                // earlier in this loop.
                val matchingLocalBook = localBooks.firstOrNull { it.entity.bookId == book.bookId }
                AppLogger.logger.debug("BelladorSyncManager matchingLocalBook is null?  ${matchingLocalBook == null}")
                if (matchingLocalBook != null) {
                    val entity = matchingLocalBook.entity
                    var shouldUpdate = false
                    // The download time is copied only when the server sends one that differs from
                    // the local value; a null remote time keeps the local value.
                    if (book.downloadTimeMillis == null || entity.downloadTimeMillis != book.downloadTimeMillis) {
                        if (book.downloadTimeMillis != null) {
                            entity.downloadTimeMillis = book.downloadTimeMillis!!
                            shouldUpdate = true
                        }
                    }
                    // Author id and name always follow the server, even when the server sends
                    // null.
                    if (entity.authorId != book.defaultAuthorID) {
                        entity.authorId = book.defaultAuthorID
                        shouldUpdate = true
                    }
                    if (entity.authorName != book.defaultAuthorName) {
                        entity.authorName = book.defaultAuthorName
                        shouldUpdate = true
                    }
                    val remoteUpdateTime = book.listeningPercentageLastUpdateTimeMillis
                    val localUpdateTime = matchingLocalBook.progress?.updatedAt
                    val isNewer = (book.listeningPercentageLastUpdateTimeMillis ?: 0L) >
                        (matchingLocalBook.progress?.updatedAt ?: 0L)
                    AppLogger.logger.debug("BelladorSyncManager listeningPercentageLastUpdateTimeMillis ${remoteUpdateTime} == ${localUpdateTime} == ${isNewer}")
                    // Remote progress replaces local progress only when the server timestamp is
                    // later than the local updatedAt, which counts as 0 when there is no local
                    // progress. For example, remote 5000 against local 4000 replaces it, while
                    // equal times keep the local copy.
                    if (book.listeningPercentageLastUpdateTimeMillis != null) {
                        if (book.listeningPercentageLastUpdateTimeMillis!! > (matchingLocalBook.progress?.updatedAt ?: 0L)) {
                            // Each playback position is truncated to a whole number before it is
                            // multiplied by 1000, so 12.7 becomes 12000, and the percentage
                            // becomes a Float.
                            val progressEntity = AudioBookProgressEntity(
                                bookId,
                                book.progress?.currentChapterId ?: 0,
                                (book.progress?.currentChapterPlaybackPosition ?: 0.0).toLong() * 1000,
                                (book.progress?.currentBookPlaybackPosition ?: 0.0).toLong() * 1000,
                                (book.progress?.percentage ?: 0).toFloat(),
                                book.listeningPercentageLastUpdateTimeMillis!!
                            )
                            matchingLocalBook.progress = progressEntity
                            shouldUpdate = true
                        }
                    }
                    // The local type is compared with the string FREE. When isFree disagrees, for
                    // example isFree true with a non-FREE type, PriceTypes.fromFreeFlag rebuilds
                    // the type.
                    if (book.isFree != (entity.type == "FREE")) {
                        entity.type = PriceTypes.fromFreeFlag(book.isFree)
                        shouldUpdate = true
                    }
                    // Only books with at least one change get their playback speed saved and are
                    // queued for writing.
                    if (shouldUpdate) {
                        cache?.savePreferences(bookId, book.progress?.playbackSpeed)
                        remainingList.add(matchingLocalBook)
                    }
                } else {
                    AppLogger.logger.debug("BelladorSyncManager insert new audio")
                    val firstCategory = book.categories?.firstOrNull()
                    // The default author fields fill two argument pairs, only the first category
                    // is used, and a missing download time becomes the current time.
                    val newEntity = AudioBookEntity(
                        bookId,
                        book.bookEditionId ?: 0L,
                        book.title,
                        book.defaultAuthorName,
                        book.defaultAuthorID,
                        book.defaultAuthorName,
                        book.defaultAuthorID,
                        book.publisherName,
                        book.publisherId,
                        firstCategory?.name,
                        firstCategory?.id,
                        firstCategory?.parentTitle,
                        firstCategory?.getParentCategoryId(),
                        book.defaultNarratorName,
                        book.defaultNarratorID,
                        book.coverImageUrl,
                        PriceTypes.fromFreeFlag(book.isFree),
                        true,
                        2,
                        book.downloadTimeMillis ?: System.currentTimeMillis()
                    )
                    // Uses the same conversions as the update path, except that a missing
                    // timestamp becomes the current time.
                    val newProgress = AudioBookProgressEntity(
                        bookId,
                        book.progress?.currentChapterId ?: 0,
                        (book.progress?.currentChapterPlaybackPosition ?: 0.0).toLong() * 1000,
                        (book.progress?.currentBookPlaybackPosition ?: 0.0).toLong() * 1000,
                        (book.progress?.percentage ?: 0).toFloat(),
                        book.listeningPercentageLastUpdateTimeMillis ?: System.currentTimeMillis()
                    )
                    val localBook = AudioBookItem(newEntity, emptyList(), newProgress)
                    cache?.savePreferences(bookId, book.progress?.playbackSpeed)
                    remainingList.add(localBook)
                    // Adding it here means a later entry with the same id in this body takes the
                    // update path instead of being inserted again.
                    localBooks.add(localBook)
                }
            }
        }
        val removedIds = ArrayList<Long>()
        // BookIdFilter kind 0 compares AudioBookItem ids, so deleted books are dropped from the
        // in-memory localBooks list.
        deletedIds.forEach { id ->
            removedIds.add(id)
            localBooks.removeAll(BookIdFilter(id, 0))
        }
        // New and changed items are written together, while deleted books were already handled by
        // clearBookCache.
        cache?.saveProgressList(remainingList)
        // This ends, on the normal path, the sync that AudioAldaRelTimeUpdater marked as started.
        StartupHelper.syncInProgress = false
    }
}
