package reader

import app.reader.events.EventHolder
import app.reader.events.FireBookFirstOpened
import androidx.lifecycle.ViewModel
import app.reader.ReaderBook
import com.bellador.reader.model.db.EventsFired
import com.bellador.reader.model.db.ReaderSettings
import com.bellador.reader.repo.database.BookDatabase
import app.session.ConsumptionTracker
import debug.CallerInfo
import app.event.EventParams
import app.reader.layout.DatabaseHolder
import app.reader.layout.ReaderResource
import app.reader.data.BookRepository
import logging.AppLogger
import messages.ErrorMessage
import app.reader.model.PageMove
import org.greenrobot.eventbus.EventBus
import session.ReaderSession
import timing.ReadingTimer
import java.util.Timer

class ReaderViewModel : ViewModel() {

    lateinit var localBookInfo: ReaderBook
    /** The open book under the name the reader view binding reads it by. */
    val book: ReaderBook get() = localBookInfo
    var firedEvents: EventsFired? = null
    var settings: ReaderSettings? = null

    val bookInfo = ReaderTrackingInfo().apply {
        bookId = ""
        bookTitle = ""
        sessionId = ""
    }
    /**
     * The session and the reading timer share the one bookInfo instance, so changes to its fields
     * reach both.
     */
    val tracker: ConsumptionTracker = ConsumptionTracker(0).apply {
        owner = ReaderSession().apply {
            info = bookInfo
            counters = HashMap()
            sentKeys = HashSet()
            timer = Timer()
            startTimes = HashMap()
        }
        data = ReadingTimer().apply {
            info = bookInfo
            timer = Timer()
            durations = HashMap()
        }
    }

    val userJumps = ArrayList<PageMove>()

    @JvmField var isLocked = false
    @JvmField var isInitializing = false
    @JvmField var isDisabled = false
    var isEnabled = true
    var isDialogShown = false
    var progress = 0
    var lastUpdateTime = 0L
    var isSynced = false

    /**
     * The open book's stored row as JSON and whether it is a sample (opened as one): the reader's
     * intent carries them ("db_book", "book_arg"'s listing), and
     * SubscribeResultFragment hands them to DownloadFullBook to fetch the full book.
     */
    var dbBook: String? = null
    var isSample = false

    /** The open book's reading session (the tracker's); isUpdating marks the switch to the full book. */
    val readingSession: ReaderSession get() = tracker.owner as ReaderSession
    @JvmField var resource = ReaderResource.createInstance()
    /** The same instance as resource, under the names the reader's Java files read. */
    @JvmField val resourceInstance: ReaderResource? = resource
    @JvmField val repository: ReaderResource? = resource
    /**
     * -1 means not yet known. Like 0..4, shouldFireProgress treats it as outside every milestone
     * and returns false.
     */
    var progressPercent = -1
    var ratio = -1.0
    var openCount = -1
    var lastMessage = ""
    var eventTracker: ErrorMessage = ErrorMessage()
    /** What the debug screen reads of the book's loading: whether its pages came from the pagination cache. */
    @JvmField val bookLoader = BookLoadInfo()
    /** The report of the last book load (ChapterParseTask). */
    @JvmField var bookStatus: messages.BookStatus? = null
    /** Index of the page on screen among the activity's pages. */
    @JvmField var currentPageIndex = 0
    var events: List<EventParams> = ArrayList()

    /**
     * Fires only once openCount exceeds 2 and no dialog is showing. The flag in the events-fired
     * state keeps it from repeating.
     */
    suspend fun fireFirstTimeOpened() {
        if (!canFireEvents()) return

        val state = run { loadEventsFired() }

        if (!state.hasFiredFirstOpenBook &&
            openCount > 2 &&
            !isDialogShown
        ) {
            // If a first-open event already exists, this returns without setting the flag or
            // posting.
            if (hasEvent(
            "book_first_time_open",
            ""
        )) return

            // The flag is set on the cached state and saved before posting, so a later call sees
            // it and stops.
            state.hasFiredFirstOpenBook = true

            BookRepository.saveEventsFired(
                DatabaseHolder.getDatabase(localBookInfo.editionId),
                state
            )

            EventBus.getDefault()
                .post(EventHolder(FireBookFirstOpened(localBookInfo)))

            AppLogger.log("fireFirstTimeOpenedIfNeeded")
        }
    }

    /**
     * Loaded from the database once per view model. Later calls return the same instance, so flag
     * changes made by callers are shared.
     */
    suspend fun loadEventsFired(): EventsFired {
        if (firedEvents == null) {
            firedEvents = BookDatabase.repository.getEventsFired(localBookInfo.editionId)
        }
        return firedEvents!!
    }

    /**
     * An empty extra matches on name alone; otherwise the event's "progress" extra must equal it,
     * e.g. "25%".
     */
    fun hasEvent(name: String, extra: String): Boolean {
        for (event in events) {
            if (event.name != name) continue
            if (extra.isEmpty()) return true
            if (event.extras["progress"] == extra) return true
        }
        return false
    }

    fun canFireEvents(): Boolean =
        !isLocked && !isInitializing && !isDisabled

    fun recordUserJump(page: PageMove) {
        userJumps += page
        AppLogger.log(
            "ReaderX - ${CallerInfo.getCallerName(5)} " +
            "with message : userJumb recorded $page"
        )
    }

    companion object {

        // Marks the milestone for the current progress as fired; true only when it had not fired before.
        @JvmStatic suspend fun shouldFireProgress(viewModel: ReaderViewModel): Boolean {
            val db = DatabaseHolder.getDatabase(viewModel.localBookInfo.editionId)
                ?: return false

            val state = viewModel.loadEventsFired()
            val p = viewModel.progressPercent

            // Each branch returns the flag's old value and then sets it, so only the first pass
            // fires. A milestone also needs the previous one fired: at 60% with 25% never fired,
            // nothing posts and 50% stays unset.
            val shouldFire = when (p) {
                in 5..24 -> {
                    // A matching recorded event returns before the flag is set or saved.
                    if (viewModel.hasEvent("book_progressed", "5%")) return false
                    else {state.hasFired5PercentProgressEvent.also {state.hasFired5PercentProgressEvent = true   }}
                }
                in 25..49 -> {
                    if (!state.hasFired5PercentProgressEvent ||
                        viewModel.hasEvent("book_progressed", "25%")
                    ) return false
                    else {
                        state.hasFired25PercentProgressEvent.also {
                            state.hasFired25PercentProgressEvent = true }
                    }
                }
                in 50..74 -> {
                    if (!state.hasFired25PercentProgressEvent ||
                        viewModel.hasEvent("book_progressed", "50%")
                    ) {
                        return false
                    } else {
                      state.hasFired50PercentProgressEvent.also {
                         state.hasFired50PercentProgressEvent = true }
                    }
                }
                in 75..89 -> {
                    if (!state.hasFired50PercentProgressEvent ||
                        viewModel.hasEvent("book_progressed", "75%")
                    ) return false
                    else {state.hasFired75PercentProgressEvent.also {state.hasFired75PercentProgressEvent = true }
                    }
                }
                in 90..100 -> {
                    if (!state.hasFired75PercentProgressEvent ||
                        viewModel.hasEvent("book_progressed", "90%")
                    ) return false
                    else {state.hasFired90PercentProgressEvent.also {
                            state.hasFired90PercentProgressEvent = true
                        }
                    }
                }
                else -> true
            }

            // Saved even when nothing changed, e.g. when progress is outside 5..100.
            BookRepository.saveEventsFired(db, state)

            return !shouldFire
        }
    }
}

/** The book loader's state shown on the reader's debug screen. */
class BookLoadInfo {
    @JvmField val pagination = PaginationInfo()
}

class PaginationInfo {
    /** Set when the open book's pages were read from the pagination cache. */
    @JvmField var useCache = false
}
