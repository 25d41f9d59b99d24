/*
 * Shows a book's cover as a rounded image with a text label, and keeps that label in step with
 * book events from the global EventBus. The view registers with the bus while it is attached to a
 * window and unregisters on detach. It inflates its binding in onFinishInflate, so bi exists only
 * after inflation from XML completes. setBook must run before any event arrives, because the
 * handlers compare event ids against the stored book. Progress events show the label as a
 * percentage, while delete, insert and download-failure events for the same book hide it.
 */
package com.bellador.app.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.repo.local_db.room.model.LocalBook
import com.bumptech.glide.Glide
import app.databinding2.ImageTextBinding
import extensions.isSameId
import glide.GlideRequests
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import glide.CornerRoundingTransformation as e
import com.bumptech.glide.request.RequestOptions
import app.util2.AppHelpers

class CurrentlyReadingImageView : ConstraintLayout {

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    lateinit var bi: ImageTextBinding
    private lateinit var book: LocalBook

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // Registration runs on every attach, and any exception it throws, such as for a
            // subscriber that is already registered, is caught so it does not reach the caller.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }

    }

    override fun onDetachedFromWindow() {
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {

        super.onFinishInflate()

        // Passing this as the root with attach set to true puts the inflated layout inside this
        // ConstraintLayout.
        bi = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)

    }

    // Book events carry the local book id as their attachment
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BelladorMessageEvent) {

        when (event.event) {
            BelladorGlobalEvents.onBookDeleted,
            BelladorGlobalEvents.onBookInserted,
            BelladorGlobalEvents.onEbookFailedToDownload -> {
                // A null attachment never equals a book id, so such an event leaves the label as
                // it is.
                val localBookId = event.attachment as Long?
                if (localBookId == this.book.id) {
                    bi.labelView.visibility = GONE
                }
            }
            BelladorGlobalEvents.onBookDownloadProgressChanged -> {
                val bookId = event.attachment as Long?
                if (bookId.isSameId(this.book.id)) {
                    // The second attachment holds the progress percent, for example 42, which
                    // setBookDownloadProgress turns into the label text 42%.
                    val percent = event.attachment2 as Int
                    setBookDownloadProgress(percent)
                }
            }
            else -> {}
        }
    }

    fun setBook(book: LocalBook) {
        // This stored book is the one whose id onMessageEvent checks incoming events against.
        this.book = book
        (Glide.with(context) as GlideRequests)
            .load(book.coverUrl)
            .U()
            .S(
                RequestOptions.bitmapTransform(e(context, AppHelpers.dpToPx(2f, context)))
            )
            .into(bi.iconView)

    }

    fun setBookDownloadProgress(progress: Int) {
        // Posting queues the update on the view's message queue, so it runs on the main thread
        // even when this method is called from another thread.
        post {
            bi.labelView.visibility = VISIBLE
            bi.labelView.text = "$progress%"
        }
    }


}
