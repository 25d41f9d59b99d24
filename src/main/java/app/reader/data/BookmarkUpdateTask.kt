/*
 * Writes one PageBookMark through the database's bookmark DAO, inserting it when insert is true
 * and updating it otherwise. The object is itself a suspend function of a coroutine scope, so it
 * can be launched directly. Any exception from the write is logged instead of being thrown.
 */
package app.reader.data

import app.util5.AppUtils
import com.bellador.reader.model.db.PageBookMark
import com.bellador.reader.repo.database.BookDatabase

class BookmarkUpdateTask(
    private val insert: Boolean,
    private val database: BookDatabase,
    private val bookmark: PageBookMark
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The launched form (SecurePrefs.updateBookmark): the continuation argument is not kept. */
    constructor(insert: Boolean, database: BookDatabase, bookmark: PageBookMark,
                @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(insert, database, bookmark)

    /**
     * The scope is ignored, so launching this object runs the same write as calling execute.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        try {
            if (insert)
                database.getBookmarkDao().insert(bookmark)
            else
                database.getBookmarkDao().update(bookmark)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }
}
