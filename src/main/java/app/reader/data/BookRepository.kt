/*
 * Reads and writes one book's Room database: fired events, highlights, bookmarks, user positions
 * and cached page layouts. Most instance methods get the book's shared database from
 * DatabaseHolder, build a RoomSQLiteQuery with bound arguments, and run a task object through
 * CoroutinesRoom.execute. Queries pass false for the transaction flag and writes pass true. Most
 * failures are logged and turned into a fallback value, such as null, an empty list or a fresh
 * record, rather than thrown. getCachedPages calls needsRepagination first, so stored pages are
 * cleared and an empty list is returned when the stored format no longer matches the current
 * reader settings.
 */
package app.reader.data

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.bellador.reader.model.db.BookPage as Page
import com.bellador.reader.model.db.PageBookMark as Bookmark
import com.bellador.reader.model.db.UserPosition
import app.billing.BackgroundTask
import app.databinding.ReaderState
import app.db.task.DbTask
import app.billing.HighlightDeleteTask
import app.billing.HighlightNoteUpdateTask
import app.billing.HighlightQueryTask
import app.billing.HighlightStatusUpdateTask
import app.logging.AppLogger
import app.reader.events.EventHolder
import app.reader.events.ReportInstabugLog
import app.reader.layout.DatabaseHolder
import app.reader.layout.ReaderResource
import app.storage.getDirectory
import app.util5.AppUtils
import com.bellador.reader.model.db.BookFormat
import com.bellador.reader.model.db.EventsFired
import com.bellador.reader.model.db.Highlight
import com.bellador.reader.repo.database.BookDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import reader.ReaderViewModel
import java.io.File

class BookRepository {

    /**
     * Only the first row of events_fired is used. If DatabaseHolder returns null, the !! inside
     * the try fails and is logged, and the result is the same fresh EventsFired(0) as for an empty
     * table.
     */
    suspend fun getEventsFired(bookId: String): EventsFired {
        val database = DatabaseHolder.getDatabase(bookId)
        var lastFired: EventsFired? = null
        try {
            val dao = database!!.eventsFiredDao
            val query = RoomSQLiteQuery.acquire("Select * From events_fired", 0)
            // The cancellation signal lets Room cancel the running query when the calling
            // coroutine is cancelled.
            val signal = createCancellationSignal()
            val results = CoroutinesRoom.execute(dao.db, false, signal, DbTask(20, dao, query)) as List<EventsFired>

            if (!results.isNullOrEmpty())
                lastFired = results[0]
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        // A book without a stored row starts with none fired (the callers save it). The database
        // stays open: it is DatabaseHolder's shared instance, and closing it here failed the
        // progress, bookmark and event writes under way on it.
        if (lastFired == null) {
            lastFired = EventsFired(0)
        }
        return lastFired
    }

    /**
     * Looks up the stored highlight with the same start offset, end offset and chapter number,
     * taking the chapter number from the highlight's version field. Returns null when the lookup
     * throws.
     */
    suspend fun getHighlight(highlight: Highlight, bookId: String): Highlight? {
        return try {
            val database = DatabaseHolder.getDatabase(bookId)
            val dao = database!!.bookFormatDao
            // The second argument to acquire is the number of ? placeholders in the SQL, so it has
            // to match the three binds that follow.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM highlight_v3 where chapter_start_offset == ? AND chapter_end_offset == ? AND chapter_number == ?",
                3
            )
            // Bind indexes start at 1 and follow the placeholder order, so swapping two binds
            // would compare values against the wrong columns.
            query.bindLong(1, highlight.startingIndex.toLong())
            query.bindLong(2, highlight.endingIndex.toLong())
            query.bindLong(3, highlight.version.toLong())
            val signal = createCancellationSignal()
            CoroutinesRoom.execute(dao.db, false, signal, HighlightQueryTask(dao, query, 1)) as Highlight?
        } catch (ex: Exception) {
            AppUtils.logException(ex)
            null
        }
    }

    /**
     * The result has three meanings. It is null when there is no resource, debug mode is on, or
     * the query fails. It is an empty list when the layout changed and old pages were deleted.
     * Otherwise it holds the pages cached for the current orientation and scroll mode.
     */
    suspend fun getCachedPages(viewModelParam: ReaderViewModel): List<Page>? {
        val resource = viewModelParam.resourceInstance ?: return null
        val database = DatabaseHolder.getDatabase(viewModelParam.localBookInfo.editionId)
        if (ReaderState.debugMode) {
            return null
        }
        return try {
            val version = viewModelParam.localBookInfo.editionId

            // The edition id is passed as needsRepagination's bookId, so the same database is
            // checked. If deleteAllPages fails, it only logs, and the empty list is still
            // returned.
            if (needsRepagination(resource, version)) {
                deleteAllPages(database!!)
                AppLogger.log("ReaderX deleted previous pagination")
                return ArrayList<Page>()
            }
            val dao = database!!.userPositionDao
            // Pages are filtered by orientation and by scroll mode, so pages laid out for one
            // orientation are not returned for the other. The scroll mode is bound as 1 or 0.
            val orientation = ReaderResource.appContext.resources.configuration.orientation
            val isVertical = if (ReaderResource.settings.isContinuousVerticalScrollEnabled) 1 else 0
            val query = RoomSQLiteQuery.acquire(
                "Select * From book_pages Where orientation_mode Like ? AND is_vertical Like ?",
                2
            )
            query.bindLong(1, orientation.toLong())
            query.bindLong(2, isVertical.toLong())
            val signal = createCancellationSignal()
            CoroutinesRoom.execute(dao.db, false, signal, DbTask(24, dao, query)) as List<Page>
        } catch (ex: Exception) {
            AppUtils.logException(ex)
            null
        }
    }


    /**
     * Runs BackgroundTask inside a transaction, so the removal is applied as one unit. Errors are
     * logged and not rethrown.
     */
    suspend fun deleteAllPages(database: BookDatabase) {
        try {
            val dao = database.userPositionDao
            CoroutinesRoom.execute(dao.db, true, BackgroundTask(dao, 2))
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * Loads every bookmark into resource.notes. A null resource does nothing, and after a failure
     * notes keeps its previous value.
     */
    suspend fun loadBookmarks(resource: ReaderResource?, bookId: String) {
        if (resource == null) return
        try {
            val database = DatabaseHolder.getDatabase(bookId)
            val dao = database!!.bookmarkDao
            val query = RoomSQLiteQuery.acquire("Select * From bookmarks", 0)
            val signal = createCancellationSignal()
            resource.notes = CoroutinesRoom.execute(dao.db, false, signal, DbTask(16, dao, query)) as List<Bookmark>
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * Puts every row of highlight_v3 into resource.pendingPages. Without a resource it returns
     * before touching the database.
     */
    suspend fun loadHighlights(viewModelParam: ReaderViewModel) {
        try {
            AppLogger.log("Asdasdasda  apply highlight")
            val resource = viewModelParam.resourceInstance ?: return
            val database = DatabaseHolder.getDatabase(viewModelParam.localBookInfo.editionId)
            val dao = database!!.bookFormatDao
            val query = RoomSQLiteQuery.acquire("Select * From highlight_v3", 0)
            val signal = createCancellationSignal()
            resource.pendingPages = CoroutinesRoom.execute(dao.db, false, signal, HighlightQueryTask(dao, query, 0)) as List<Highlight>
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * Returns every stored user position, or an empty list when the resource is null or the read
     * fails.
     */
    suspend fun getUserPositions(resource: ReaderResource?, bookId: String): List<UserPosition> {
        if (resource == null) return ArrayList()
        return try {
            val database = DatabaseHolder.getDatabase(bookId)
            val dao = database!!.userPositionDao
            val query = RoomSQLiteQuery.acquire("Select * From user_positions", 0)
            val signal = createCancellationSignal()
            CoroutinesRoom.execute(dao.db, false, signal, DbTask(26, dao, query)) as List<UserPosition>
        } catch (ex: Exception) {
            AppUtils.logException(ex)
            ArrayList()
        }
    }

    /**
     * Compares the first stored book_format row with the current layout engine and reader
     * settings, field by field, and any difference means cached pages are stale. No stored row, a
     * failed read, or no layout engine each give false. Example: a stored fontSize of 18 with
     * fontAdd 2 and textSize 16 gives 18, so nothing changes; raising fontAdd to 3 gives 19, so it
     * returns true.
     */
    suspend fun needsRepagination(
        resource: ReaderResource,
        bookId: String
    ): Boolean {
        var oldSettings: BookFormat? = null
        try {
            val database = DatabaseHolder.getDatabase(bookId)
            val dao = database!!.highlightDao
            val query = RoomSQLiteQuery.acquire("Select * From book_format", 0)
            val signal = createCancellationSignal()
            val results = CoroutinesRoom.execute(dao.db, false, signal, DbTask(13, dao, query)) as List<BookFormat>

            if (!results.isNullOrEmpty())
                oldSettings = results[0]
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        if (oldSettings == null) return false
        val layoutEngine = resource.layoutEngine ?: return false
        val version = layoutEngine.label
        val annotatedSource = layoutEngine.secure
        val fontName = ReaderResource.settings.fontFamily.name
        val fontSize = ReaderResource.settings.fontAdd + ReaderResource.settings.fontFamily.textSize
        val vertical = ReaderResource.settings.isContinuousVerticalScrollEnabled
        val lineSpacing = ReaderResource.settings.readerLineSpacing
        val readerWidth = ReaderResource.contentWidth
        val readerHeight = ReaderResource.contentHeight
        val readerAvailableWidth = ReaderResource.firstPageIndex
        val readerAvailableHeight = ReaderResource.lastPageIndex

        val isForcedBold = ReaderResource.settings.isForcedBold

        // 62 is the current pagination cache version
        val repaginate =
            oldSettings.version != version ||
                    oldSettings.isSample != annotatedSource ||
                    oldSettings.fontName != fontName ||
                    oldSettings.cacheVersion != 62 ||
                    oldSettings.fontSize != fontSize ||
                    oldSettings.isVertical != vertical ||
                    oldSettings.lineSpacing != lineSpacing ||
                    oldSettings.readerWidth != readerWidth ||
                    oldSettings.readerHeight != readerHeight ||
                    oldSettings.readerAvailableWidth != readerAvailableWidth ||
                    oldSettings.readerAvailableHeight != readerAvailableHeight ||
                    oldSettings.isForcedBold != isForcedBold

        // This string is only text for the log and the posted event; the decision above does not
        // read it.
        val newSettings = "version : " + version + ",isSample : " + annotatedSource + ",fontName : " + fontName +
                ", cacheVersion : 62,fontSize : " + fontSize + ",isVertical : " + vertical +
                ",lineSpacing : " + lineSpacing + ", readerWidth : " + readerWidth +
                ",readerHeight : " + readerHeight + ",readerAvailableWidth : " + readerAvailableWidth +
                ",readerAvailableHeight : " + readerAvailableHeight

        if (repaginate) {
            val message = "paginating book because oldSettings were $oldSettings and new was $newSettings"
            AppLogger.log("ReaderX paginating Book because of $message")
            // The message is wrapped in EventHolder and posted to the default EventBus each time a
            // repagination is decided.
            EventBus.getDefault().post(EventHolder(ReportInstabugLog(message)))
        }
        return repaginate
    }

    /**
     * With status true, the highlight is stored through DbTask. With status false, the row matched
     * by start offset, end offset and version is deleted. Both run in a transaction, and failures
     * are only logged.
     */
    suspend fun saveHighlight(database: BookDatabase, highlight: Highlight, status: Boolean) {
        try {
            val dao = database.bookFormatDao
            if (status) {
                CoroutinesRoom.execute(dao.db, true, DbTask(21, dao, highlight))
            } else {
                CoroutinesRoom.execute(
                    dao.db,
                    true,
                    HighlightDeleteTask(dao, highlight.startingIndex, highlight.endingIndex, highlight.version, 0)
                )
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    companion object {

        /**
         * Each book gets its own file under the BooksDb directory, named from the id, so bookId
         * abc gives a path ending in abc.room. Passing the application context keeps the database
         * from holding an activity.
         */
        @JvmStatic
        fun openBookDatabase(
            context: Context,
            directoryName: String,
            bookId: String
        ): BookDatabase {
            val directory = getDirectory(context, directoryName, "BooksDb")
            val file = File(directory, "$bookId.room")
            // On a downgrade Room drops and recreates the tables, losing stored data. Upgrades
            // from version 9 onward step through the listed migrations, which Room chains by their
            // start and end versions, so their order in this list does not matter.
            return Room.databaseBuilder(
                context.applicationContext,
                BookDatabase::class.java,
                file.path
            )
                .fallbackToDestructiveMigrationOnDowngrade()
                .addMigrations(
                    BookDatabase.migration14To15,
                    BookDatabase.migration15To16,
                    BookDatabase.migration16To17,
                    BookDatabase.migration17To18,
                    BookDatabase.migration18To19,
                    BookDatabase.migration19To20,
                    BookDatabase.migration20To21,
                    BookDatabase.migration21To22,
                    BookDatabase.migration22To23,
                    BookDatabase.migration9To10,
                    BookDatabase.migration10To11,
                    BookDatabase.migration11To12,
                    BookDatabase.migration12To13,
                    BookDatabase.migration13To14
                ).build()
                // Opened here: Room opens its file on first use only and reports it closed until then, which
                // DatabaseHolder.needsReopen takes for a closed database to open again.
                .apply { openHelper.writableDatabase }
        }

        /**
         * The write runs on the IO dispatcher in GlobalScope, so the function returns before it
         * finishes. The job is not cancelled with any screen, and a failure is only logged.
         */
        fun saveEventsFired(database: BookDatabase, eventsFired: EventsFired) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    database.eventsFiredDao.insertEventsFiredInfo(eventsFired)
                } catch (ex: Exception) {
                    AppUtils.logException(ex)
                }
            }
        }

        /**
         * Does not remove the row. It runs HighlightStatusUpdateTask with the highlight's
         * colorMode and the offsets and version that identify it. Unlike the instance methods, it
         * does not catch errors, so they reach the caller.
         */
        suspend fun deleteHighlight(database: BookDatabase, highlight: Highlight) {
            val dao = database.bookFormatDao
            CoroutinesRoom.execute(
                dao.db,
                true,
                HighlightStatusUpdateTask(dao, highlight.colorMode, highlight.startingIndex, highlight.endingIndex, highlight.version)
            )
        }

        /**
         * Stores the highlight's note on the row matched by its offsets and version. Exceptions
         * propagate to the caller.
         */
        suspend fun updateHighlightText(database: BookDatabase, highlight: Highlight) {
            val dao = database.bookFormatDao
            CoroutinesRoom.execute(
                dao.db,
                true,
                HighlightNoteUpdateTask(dao, highlight.note, highlight.startingIndex, highlight.endingIndex, highlight.version)
            )
        }
    }
}
