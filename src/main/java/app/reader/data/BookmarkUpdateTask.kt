package app.reader.data

import app.util5.AppUtils
import com.bellador.reader.model.db.PageBookMark
import com.bellador.reader.repo.database.BookDatabase

class BookmarkUpdateTask(
    private val insert: Boolean,
    private val database: BookDatabase,
    private val bookmark: PageBookMark
) {
    /**
     * Database errors are logged and not rethrown, so callers cannot tell whether the bookmark
     * write succeeded.
     */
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
