/*
 * Shows a library book's reading progress as a percentage label and a read-only progress bar, with
 * an optional edit button. A row calls bind or bindBook with a book object, a percent and a
 * status, and that call records the book's ids and decides which parts are visible. While attached
 * to a window the view is registered on the default EventBus. Progress events carrying the same
 * bookId rebind it with new numbers, so it keeps showing the book it was last bound to.
 */
package com.bellador.app.ui.custom_view.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.player.ui.ClickDispatcher
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.book_repo.ReadingListItemResponse
import com.bellador.app.model.common.BookProgress
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem
import com.bellador.app.repo.local_db.room.model.LocalBook
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProgressBarInMyLibraryView : LinearLayout {
    private var progressBar: ProgressBar? = null
    private var percentageView: TextView? = null
    var editButton: ImageButton? = null

    /**
     * Last bound book, kept so that the event handlers can check its type and rebind it.
     */
    var book: Any? = null
    var status: Int = 0
    /**
     * Matched against the book id in incoming events; it stays 0 until the first bind.
     */
    var bookId: Long = 0
    var editionId: Long = 0
    var pageCount: Int = 0
    var progressPosition: Int = 0
    /**
     * Remembered so that rebinds driven by events keep the caller's edit setting.
     */
    var editable = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.library_progress_view, this)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.library_progress_view, this)
        initViews()
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.library_progress_view, this)
        initViews()
    }

    private fun setEditButtonEnabled(enabled: Boolean) {
        if (editButton != null) {
            editButton!!.visibility = if (enabled) VISIBLE else GONE
        }
    }

    /**
     * Truncates toward zero, so 42.9 would become 42; nothing happens if the layout has no
     * progress bar.
     */
    private fun setSeekProgress(progress: Double) {
        if (progressBar != null)
            progressBar!!.progress = progress.toInt()
    }

    /**
     * Must run after inflate because it looks up the inflated children; the bar is disabled so it
     * only displays progress.
     */
    fun initViews() {
        percentageView = findViewById(android.R.id.text1)
        progressBar = findViewById(android.R.id.progress)
        editButton = findViewById(R.id.edit)

        // Clicks on the edit button go to a ClickDispatcher built with this view and the code 10.
        editButton?.setOnClickListener(ClickDispatcher(this, 10))

        if (progressBar != null) {
            progressBar!!.isEnabled = false
        }
    }

    /** bindBook under the name the library rows call it by. */
    fun bind(book: Any?, progress: Int, status: Int, editable: Boolean) = bindBook(book, progress, status, editable)

    /** The old library row's argument order (progress, status, book); that row shows no edit button. */
    fun bind(progress: Int, status: Int, book: Any?) = bindBook(book, progress, status, false)

    fun bindBook(book: Any?, progress: Int, status: Int, editable: Boolean) {
        this.book = book
        this.status = status
        if (book is LocalBook) {
            this.bookId = book.id
            // A LocalBook's file path is parsed as a number to fill editionId, and its page count
            // and position are reset to 0.
            this.editionId = book.filePath.toLong()
            pageCount = 0
            progressPosition = 0
        } else {
            val item = book as UnifiedLibraryBookItem
            this.bookId = item.bookId
            this.editionId = item.editionId
            pageCount = item.pageCount
            progressPosition = item.progressPosition.toInt()
        }
        // The label is formatted from the application context's string resource with the raw
        // progress value.
        percentageView?.text = MainApplication.appContext!!.getString(R.string.percentage_number, progress)
        this.editable = editable
        // Status only matters when editable. Status 1 shows the view with the edit button, 3 shows
        // it without the button, and any other status hides the whole view. When not editable,
        // only the button is hidden and the view's own visibility is left as it was.
        if (!editable) {
            setEditButtonEnabled(false)
        } else if (1 == status) {
            visibility = VISIBLE
            setEditButtonEnabled(true)
        } else if (3 == status) {
            visibility = VISIBLE
            setEditButtonEnabled(false)
        } else {
            visibility = View.GONE
        }
        setSeekProgress(progress.toDouble())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, so a detached view receives no events;
        // onDetachedFromWindow unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Delivered on the main thread, so bindBook can touch the child views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BelladorMessageEvent) {
        when (event.event) {
            BelladorGlobalEvents.onEbookChanged -> {
                // A null attachment ends handling. Only a LocalBook with the same id is rebound,
                // with status 3, which in editable mode shows the view without the edit button.
                val bookProgress = event.attachment as BookProgress? ?: return

                if (bookProgress.bookId == bookId) {
                    val book = book
                    if (book is LocalBook) {
                        bindBook(book, bookProgress.percent, 3, editable)
                    }
                }
            }

            BelladorGlobalEvents.onBookChanged -> {
                // attachment carries the book id as a Long and attachment2 the new position as an
                // Int; if either is null the event is ignored.
                val bookId = event.attachment as Long? ?: return
                val progressPosition = event.attachment2 as Int? ?: return

                if (bookId == this.bookId) {
                    val book = book
                    if (book is ReadingListItemResponse) {
                        // Stores the new position on the list item itself, then rebinds with the
                        // current status and edit setting.
                        book.progressPosition = progressPosition.toDouble()
                        // Percent is position / pageCount * 100, truncated; for example, 50 / 200
                        // * 100 = 25. A pageCount of 0 or less shows 0 percent.
                        bindBook(this.book as ReadingListItemResponse, if ((this.book as ReadingListItemResponse).pageCount > 0) (progressPosition / (this.book as ReadingListItemResponse).pageCount.toDouble() * 100).toInt() else 0, status, editable)
                    }
                }
            }

            else -> {
            }
        }
    }
}
