/*
 * Shows one book's read, download, sample or notify-me action, driven by a BookButtonViewModel.
 * bindBook copies edition fields from whichever supported book model it gets into the view model,
 * then hands the view model a BookButtonTarget. setupUI turns those fields, plus the stored user's
 * subscription, into texts, icons, colours and backgrounds. While attached, the view is registered
 * with EventBus, and onMessageEvent rebinds, shows the registered look or forwards download
 * percentages for events about its own bookId. Child views are looked up in initViews, so members
 * that dereference them with !! depend on a constructor having run first.
 */
package com.bellador.app.ui.custom_view.book

import app.account.UserSessionManager
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bookbutton.BookButtonTarget
import bookbutton.BookButtonViewModel
import app.bookbutton.ButtonStateRunnable
import checks.isSameBook
import clicks.ButtonClickTask
import com.bellador.app.R
import com.bellador.app.model.api.response.book.BookInfoResponse
import com.bellador.app.model.api.response.book.BookResponse
import com.bellador.app.model.api.response.book.DownloadedBook
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse
import com.bellador.app.model.api.response.book_repo.ReadingListItemResponse
import com.bellador.app.model.common.DownloadableBookEnforcer
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.repo.local_db.room.BelladorDB
import com.bellador.app.repo.local_db.room.model.LocalBook
import com.bumptech.glide.g_2
import dimens.dpToPx
import app.util4.AppUtils.logException
import app.util4.AppUtils.logException as logOutOfMemory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import progress.ReplayIntTask
import app.aldarel.ReaderUtils.launchBookOpen
import app.startup2.AttrIds
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat as a_2
import app.util4.AppUtils

/**
 * The button handles its own clicks: initViews sets it as its own listener, and onClick starts a
 * ButtonClickTask with the current label.
 */
class ReadOrDownloadBookButton : LinearLayout, View.OnClickListener {

    /**
     * Holds the per-book state that bindBook fills and setupUI reads. Each button keeps this one
     * instance for its whole life, and getVm returns it.
     */
    private val viewModel = BookButtonViewModel()


    /**
     * Every constructor ends in initViews, so the child views exist before any other member is
     * used.
     */
    constructor(context: Context) : super(context) {
        initViews(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews(context, attrs, defStyle)
    }

    /**
     * These references stay null until initViews assigns them from the inflated layout. Later code
     * dereferences them with !!, so whichever layout is inflated must contain every id that code
     * uses.
     */
    @JvmField var iconView: ImageView? = null
    @JvmField var buttonText: TextView? = null
    @JvmField var progressBarIcon: ProgressBar? = null
    @JvmField var registerProgressBar: ProgressBar? = null
    @JvmField var registerIcon: ImageView? = null
    @JvmField var textAbove: TextView? = null
    @JvmField var downloadProgressText: TextView? = null
    /**
     * Kept from the last bindBook call, so a rebind triggered by an event restores the same
     * textAbove setting.
     */
    var isTextAboveVisible: Boolean = false
    var buttonContainer: ConstraintLayout? = null
    /**
     * Read once from the styled attributes in initViews. It selects the inflated layout, and in
     * setupUI it selects the accent-coloured look.
     */
    var isFullVariant: Boolean = false
    var dividerLine: View? = null
    /**
     * True between onAttachedToWindow and onDetachedFromWindow.
     */
    @JvmField var isAttached = false

    /** While true, a progress update leaves the button text as it is. */
    var labelLocked = false

    /**
     * Posted to the view's queue rather than applied now, so the progress change runs after the
     * current event handler returns.
     */
    private fun setBookDownloadProgress(percent: Int) {
        this.post(ReplayIntTask(this, percent, 4))
    }

    /**
     * Both an ordinary exception and an OutOfMemoryError while loading the drawable are logged and
     * swallowed. The icon is made visible either way, so a failed load leaves whatever image it
     * had before.
     */
    private fun setUpBookICon(iconId: Int) {
        try {
            iconView!!.setImageResource(iconId)
        } catch (ise: Exception) {
            logException(ise)
        } catch (ise: OutOfMemoryError) {
            logOutOfMemory(ise)
        }
        iconView!!.visibility = View.VISIBLE
    }

    /**
     * Checks the cases in order: free to read, purchased electronic, unpurchased electronic, then
     * anything else as notify-me. For example, isFreeForReading false with isElectronicZip true
     * and isPurchased false shows the download label for a subscribed user and the sample label
     * otherwise. The full-variant and e-ink blocks at the end run after every branch and override
     * its colours and backgrounds.
     */
    fun setupUI(isFreeForReading: Boolean) {
        registerIcon!!.visibility = View.GONE
        registerProgressBar!!.visibility = View.GONE
        // Queued on the view's message queue, so it runs only after setupUI has returned.
        post(ButtonStateRunnable(this, 0))
        visibility = View.VISIBLE
        textAbove!!.visibility = if (isTextAboveVisible) View.VISIBLE else View.GONE
        if (isFreeForReading) {
            buttonText!!.setPadding(dpToPx(16f, context), 0, dpToPx(16f, context), 0)
            // The button's own background is cleared; in this branch the border is drawn by
            // buttonContainer instead.
            background = null
            dividerLine!!.visibility = View.VISIBLE
            buttonContainer!!.setBackgroundResource(R.drawable.accent_border)
            buttonText!!.text = "اقرأ الكتاب"
            // For the full variant these colours are left to the block at the end of setupUI.
            if (!isFullVariant) {
                buttonText!!.setTextColor(resources.getColor(R.color.colorAccent))
                iconView!!.setColorFilter(
                    resources.getColor(R.color.colorAccent),
                    PorterDuff.Mode.MULTIPLY
                )
            }
            setUpBookICon(R.drawable.abjjadreactnative_images_book)
        } else if (viewModel.isElectronicZip && viewModel.isPurchased) {
            progressBarIcon!!.visibility = View.GONE
            buttonText!!.setPadding(dpToPx(16f, context), 0, dpToPx(16f, context), 0)
            dividerLine!!.visibility = View.VISIBLE
            dividerLine!!.setBackgroundColor(resources.getColor(R.color.white))
            buttonContainer!!.setBackgroundResource(R.drawable.accent_border)
            buttonText!!.setTextColor(resources.getColor(R.color.colorAccent))
            if (isFullVariant) {
                buttonText!!.text = "تحميل الكتاب ( كتاب مجاني )"
            } else {
                buttonText!!.text = "تحميل الكتاب"
            }
            iconView!!.setColorFilter(
                resources.getColor(R.color.colorAccent),
                PorterDuff.Mode.MULTIPLY
            )
            // Selects the free-for-reading text for textAbove in the flat_green colour. It only
            // takes effect while textAbove is visible.
            updateStatusText(true, R.color.flat_green, false, false)
            setUpBookICon(R.drawable.abjjadreactnative_images_download)
            downloadProgressText!!.setTextColor(resources.getColor(R.color.white))
            background = null
        } else if (viewModel.isElectronicZip && !viewModel.isPurchased) {
            progressBarIcon!!.visibility = View.GONE
            // for buy
            updateStatusText(false, R.color.copper, true, false)
            // The stored user is read on every call, so a change of subscription shows only the
            // next time setupUI runs.
            val user = UserSessionManager.instance.loadUser()

            // With no stored user, the non-subscriber state below is shown.
            if (user != null && user.isSubscribed) {
                background = null
                buttonText!!.setPadding(dpToPx(16f, context), 0, dpToPx(16f, context), 0)
                dividerLine!!.visibility = View.VISIBLE
                buttonContainer!!.setBackgroundResource(R.drawable.accent_border)
                buttonText!!.text = "تحميل الكتاب"
                setUpBookICon(R.drawable.abjjadreactnative_images_download)
                downloadProgressText!!.setTextColor(Color.WHITE)
            } else {
                // Unlike the other branches, the border goes on the button itself and
                // buttonContainer's background is cleared below.
                this.setBackgroundResource(R.drawable.accent_border)

                dividerLine!!.visibility = View.VISIBLE
                dividerLine!!.setBackgroundColor(resources.getColor(R.color.colorAccent))

                buttonText!!.setTextColor(resources.getColor(R.color.colorAccent))

                buttonText!!.text = "اقرأ عيّنة"
                setUpBookICon(R.drawable.abjjadreactnative_images_book)

                iconView!!.setColorFilter(
                    resources.getColor(R.color.colorAccent),
                    PorterDuff.Mode.MULTIPLY
                )
                buttonContainer!!.background = null
                downloadProgressText!!.setTextColor(resources.getColor(R.color.colorAccent))
            }
        } else { //for register
            dividerLine!!.visibility = View.GONE
            updateStatusText(false, R.color.flat_dark_brown, false, true)
            iconView!!.visibility = View.GONE
            // A stored voting record for this bookId means the user has already asked to be
            // notified, so the registered label and icon are shown instead of the request label.
            val votingBook = BelladorDB.localBookStore.getVotingBook(viewModel.bookId)
            if (votingBook != null) {
                buttonText!!.text = "سنبلغك عند توفره"
                registerIcon!!.visibility = View.VISIBLE
                buttonContainer!!.setBackgroundResource(R.drawable.accent_border)
                buttonText!!.setPadding(0, 0, 0, 0)
            } else {
                buttonText!!.text = "أبلغوني عند توفره"
                buttonContainer!!.setBackgroundResource(R.drawable.accent_border)
            }
        }

        // Runs last so the full variant always gets the accent colours and no container
        // background, whatever the branch above chose; the progress bar's indeterminate drawable
        // is tinted through DrawableCompat.
        if (isFullVariant) {
            buttonContainer!!.background = null
            textAbove!!.visibility = View.GONE
            buttonText!!.setTextColor(resources.getColor(R.color.colorAccent))
            a_2.setTint(
                progressBarIcon!!.indeterminateDrawable,
                resources.getColor(R.color.colorAccent)
            )
            iconView!!.setColorFilter(
                resources.getColor(R.color.colorAccent),
                PorterDuff.Mode.MULTIPLY
            )
            downloadProgressText!!.setTextColor(resources.getColor(R.color.colorAccent))
        }
        if (!isFullVariant) {
            val container = buttonContainer!!
            // On e-ink capable devices the non-full button's container gets the reader_black
            // background, replacing any border a branch set on it.
            if (AppUtils.isEInkSupported(container.context as Activity)) {
                container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.reader_black))
            }
        }
    }

    /**
     * isFullVariant is read first, from index 0 of AttrIds.readOrDownloadBookButton, because it
     * decides which layout is inflated. The TypedArray is recycled as soon as that value is read.
     */
    fun initViews(context: Context, attrs1: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs1, AttrIds.readOrDownloadBookButton, defStyleAttr, 0)
        isFullVariant = typedArray.getBoolean(0, false)

        typedArray.recycle()

        if (isFullVariant) {
            inflate(context, R.layout.read_or_download_button_full, this)
        } else {
            inflate(context, R.layout.read_or_download_button, this)
        }

        g_2.o0(this)

        // The lookups run after inflation. An id that the chosen layout lacks leaves its field
        // null.
        registerIcon = findViewById(R.id.iconInReadOrDownloadButtonRegister)
        textAbove = findViewById(R.id.textAbove)
        iconView = findViewById(R.id.iconInReadOrDownloadButton)
        buttonText = findViewById(R.id.readOrDownloadText)
        progressBarIcon = findViewById(R.id.progressBarIcon)
        downloadProgressText = findViewById(R.id.downloadProgressTv)
        buttonContainer = findViewById(R.id.buttonwithoutTextAbove)
        dividerLine = findViewById(R.id.line)
        registerProgressBar = findViewById(R.id.progressBarIconForRegister)

        // The whole button is the click target, not only its children.
        this.setOnClickListener(this)
    }

    /** bindBook under the name the library rows call it by. */
    fun bind(book: DownloadableBookEnforcer?, textAbove: Boolean) = bindBook(book, textAbove)

    /**
     * Resets the edition fields, then fills them according to the concrete type of book. For
     * example, a DownloadedBook with isFree true gets price 0.0 and isPublicDomain true; with
     * isFree false it gets 3.0 and false. A null book throws at the !!, and an unsupported type
     * throws IllegalArgumentException. bindBook does not call setupUI itself; the result is handed
     * on through the BookButtonTarget given to the view model.
     */
    fun bindBook(
        book: DownloadableBookEnforcer?,
        textAbove: Boolean
    ) {
        this.isTextAboveVisible = textAbove
        viewModel.enforcer = book!!
        // Resetting first means that a branch which sets only some fields still starts from known
        // defaults.
        viewModel.isElectronicZip = false
        viewModel.price = 0.0
        viewModel.isPublicDomain = false
        if (book is BookResponse) {
            val editionId = book.getEditionInfo()!!.editionId.toLong()
            viewModel.isElectronicZip = book.getEditionInfo()!!.isElectronicZip
            viewModel.price = book.getEditionInfo()!!.price
            viewModel.isPublicDomain = book.getEditionInfo()!!.isPublicDomain
            viewModel.bookId = book.bookId
            val title = book.title
        } else if (book is BookInfoResponse) {
            val editionId = book.editionInfo().editionId
            viewModel.isElectronicZip = book.editionInfo().isElectronicZip
            viewModel.price = book.editionInfo().price.toDouble()
            viewModel.isPublicDomain = book.editionInfo().isPublicDomain
            viewModel.bookId = book.bookId
            val title: String = book.title
        } else if (book is LocalBook) {
            val editionId = book.filePath.toLong()
            // For a LocalBook the electronic flag comes from isVisible, and isPublic gives a price
            // of 0.0 when true and 3.0 otherwise.
            viewModel.isElectronicZip = book.isVisible
            viewModel.price = if (book.isPublic) 0.0 else 3.0
            viewModel.isPublicDomain = book.isPublic
            viewModel.bookId = book.id
        } else if (book is DownloadedBook) {
            val editionId = book.editionId.toLong()
            viewModel.isElectronicZip = book.isPublished
            viewModel.price =
                if (book.isFree) 0.0 else 3.0
            viewModel.isPublicDomain = book.isFree
            viewModel.bookId = book.bookId
            val title: String = book.title
        } else if (book is ReadingListItemResponse) {
            val editionId = book.editionId.toLong()
            viewModel.isElectronicZip = book.isElectronicZip
            // An unpublished reading-list item is treated as not electronic whatever its own flag
            // says, which keeps setupUI out of both electronic branches.
            if (!book.isPublished) viewModel.isElectronicZip = false
            viewModel.price = book.price.toDouble()
            viewModel.isPublicDomain = book.isPublicDomain
            viewModel.bookId = book.bookId
            val title: String = book.title
        } else if (book is MainPageBookResponse) {
            val editionId = book.editionId.toLong()
            viewModel.isElectronicZip = book.isElectronicZip
            viewModel.price = book.price.toDouble()
            viewModel.isPublicDomain = book.isPublicDomain
            viewModel.bookId = book.bookId
            val title: String = book.title
        } else {
            throw IllegalArgumentException("Book is not identified$book")
        }

        // Hands the view model a BookButtonTarget that wraps this button.
        viewModel.observe(BookButtonTarget(this, 1))
    }

    /**
     * Changes nothing unless textAbove is currently visible. The flags are checked in the order
     * free, physical, electronic; when none is set the text becomes empty.
     */
    fun updateStatusText(
        isFreeForReading: Boolean,
        color: Int,
        isElectronicZip: Boolean,
        isPhysical: Boolean
    ) {
        if (textAbove!!.visibility == View.VISIBLE) {
            textAbove!!.setTextColor(context.resources.getColor(color))
            textAbove!!.text = if (isFreeForReading) {
                "متوفر للقراءة مجاناً"
            } else if (isPhysical) {
                "غير متوفر للقراءة حالياً"
            } else if (isElectronicZip) {
                "متوفر للقراءة \"باقة الضياء\""
            } else {
                ""
            }
        }
    }

    /**
     * Returns the same instance that bindBook fills, so changes made through it affect this
     * button.
     */
    fun getVm(): BookButtonViewModel {
        return viewModel
    }

    /**
     * isAttached is set before registering. An exception from register, such as EventBus refusing
     * a second registration, is swallowed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }
    }

    /**
     * The label is read at click time, so ButtonClickTask gets whatever state setupUI,
     * showReadState or an event last set. If buttonText is null, the task gets the string "null".
     */
    override fun onClick(view: View) {
        val titleText = buttonText?.text.toString()
        ButtonClickTask(this, titleText).start()
    }

    /**
     * Unregistering happens before super, and failures are swallowed, so a view whose registration
     * failed still detaches without error.
     */
    override fun onDetachedFromWindow() {
        isAttached = false
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
        }

        super.onDetachedFromWindow()
    }

    /**
     * Delivered on the main thread, so the view changes below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BelladorMessageEvent) {
        // Event types are matched by their position in BelladorGlobalEvents
        when (event.event.ordinal) {
            0, 1, 11 -> {
                val attachment = event.attachment as Long?
                if (attachment != null && attachment == viewModel.bookId) { // Re-bind the book to see if it is downloaded or not
                    bindBook(viewModel.enforcer, isTextAboveVisible)
                }
                // Checked after the rebind above. For onBookInserted about this book, if the view
                // model reports it as stored locally, the book is loaded from the local store and
                // opened.
                if (event.event == BelladorGlobalEvents.onBookInserted && viewModel.isLocallyStored && attachment == viewModel.bookId) {
                    val book = BelladorDB.localBookStore.getLocalBook(viewModel.bookId!!)
                    val activity = AppUtils.asFragmentActivity(context)
                    launchBookOpen(true, activity, book!!)
                }
            }

            // Reordering BelladorGlobalEvents changes which event each number matches.
            2 -> if (isSameBook(
                    event.attachment as Long?, viewModel.bookId
                )
            ) {
                // Shows the registered look and hides the register progress bar. For the full
                // variant, the label gets the accent colour and the register icon a white filter.
                if (isFullVariant) {
                    buttonText!!.setTextColor(context.resources.getColor(R.color.colorAccent))
                    registerIcon!!.setColorFilter(context.resources.getColor(R.color.white))
                }
                registerProgressBar!!.visibility = View.GONE
                buttonText!!.text = "سنبلغك عند توفره"
                registerIcon!!.visibility = View.VISIBLE
                buttonContainer!!.background =
                    context.resources.getDrawable(R.drawable.shape_read_or_download_button_registered_book_inserest)
            }

            3 -> if (isSameBook(
                    event.attachment as Long?, viewModel.bookId
                )
            ) {
                // For this event, attachment2 carries the download percent as an Int.
                setBookDownloadProgress(event.attachment2 as Int)
            }

            else -> {}
        }
    }

    companion object {
        @JvmField
        val initialValue = 0

        /** The name Java callers use for [showReadState]. */
        @JvmStatic
        fun showReadBookState(button: ReadOrDownloadBookButton) = showReadState(button)

        // Puts the given button back into its "read the book" state
        @JvmStatic
        fun showReadState(button: ReadOrDownloadBookButton) {
            // Uses the same queued state call as setupUI. The border is set only for the non-full
            // variant, matching setupUI, where the full variant has no container background.
            // Colours are not touched here, so the button keeps those of its previous state.
            button.post(ButtonStateRunnable(button, 0))
            if (!button.isFullVariant) {
                button.buttonContainer!!.setBackgroundResource(R.drawable.accent_border)
            }
            button.buttonText!!.text = "اقرأ الكتاب"
            button.setUpBookICon(R.drawable.abjjadreactnative_images_book)
        }
    }
}
