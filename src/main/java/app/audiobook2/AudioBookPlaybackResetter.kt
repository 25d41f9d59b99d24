package app.audiobook2

import androidx.room.CoroutinesRoom
import app.audiobook.dao.AudioBookDaoImpl
import app.audiobook.dao.UpdateSavedFileCallable
import app.persistence.ReaderUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Stores [chapterName] as the saved file of chapter [chapterId] of book [bookId] (null clears it, after the file
 * was deleted), so the next reload plays the chapter from that file or from the network. Launched as a coroutine
 * block (Java callers pass a null completion), or run with [reset]. Without a local store nothing changes.
 */
class AudioBookPlaybackResetter(
    private val bookId: Long,
    private val chapterId: Long,
    private val chapterName: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    suspend fun reset() {
        val dao = ReaderUtils.instance?.database as? AudioBookDaoImpl ?: return
        // true runs the update inside a Room transaction, as AudioBookRepository.resetBookProgress does.
        CoroutinesRoom.execute(dao.database, true, UpdateSavedFileCallable(dao, chapterName, bookId, chapterId))
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::reset.startCoroutineUninterceptedOrReturn(completion)
}
