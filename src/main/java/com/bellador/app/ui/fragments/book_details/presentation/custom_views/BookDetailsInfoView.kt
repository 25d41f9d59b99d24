/*
 * Inflates book_data_details_layout into this ConstraintLayout and keeps nullable references to
 * its text, container, button, progress and icon views, all looked up once in the constructor.
 * Callers fill those views, pass book options that gate the ratings, publisher and writer rows,
 * push download progress, and register publisher, author and listening click handlers.
 * applyLongTitleLayout restacks the author and publisher rows based on their line counts. A
 * TextView reports zero lines before it is laid out, so the restack only happens when it is called
 * after layout with the final text.
 */
package com.bellador.app.ui.fragments.book_details.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellador.app.R
import com.bellador.app.model.api.response.book.BookOptionsCapitalized
import com.bumptech.glide.g_2

class BookDetailsInfoView : ConstraintLayout {
    companion object {
        const val INITIAL_ZERO = 0
        /**
         * Public entry point that forwards the same view to setBookInfo; the run block adds no
         * behaviour of its own.
         */
        fun applyLongTitleLayout(view: BookDetailsInfoView) {
            view.run {
                setBookInfo(view)
            }
        }

        // Stacks the author and publisher rows vertically once either name wraps onto several lines.
        private fun setBookInfo(infoView: BookDetailsInfoView) {
            infoView.run {
                // A missing TextView counts as zero lines, so it can never trigger the restack.
                // Example: a writer name on 2 lines and a publisher on 1 gives 2 > 1, so both rows
                // switch.
                if ((writtenByText?.lineCount ?: 0) > 1 || (publisherNameText?.lineCount ?: 0) > 1) {
                    // Width MATCH_PARENT, height 0 and weight 1 make the two rows split the
                    // parent's height equally once it is vertical.
                    val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F)
                    writtenByContainer?.layoutParams = param
                    publisherNameContainer?.layoutParams = param
                    parentContainer?.run {
                        orientation = LinearLayout.VERTICAL
                    }
                    // Removing and re-adding appends both rows to the end of parentContainer,
                    // writer first and publisher second. Any other children end up before them,
                    // and a repeated call keeps the same order.
                    parentContainer?.run {
                        removeView(writtenByContainer)
                        removeView(publisherNameContainer)

                        addView(writtenByContainer)
                        addView(publisherNameContainer)
                    }
                }
            }
        }

    }

    /**
     * The publisher text's click lambda reads this field at tap time. Setting it after
     * construction still takes effect, and while it is null a tap does nothing.
     */
    private var onPublisherNameClickedListener: (() -> Unit)? = null

    /**
     * Readable from outside, but only setOnAuthorNameClickedListener assigns it.
     */
    var onAuthorNameClickedListener: (() -> Unit)? = null
        private set

    /**
     * Every view reference is nullable because findViewById returns null when the layout has no
     * view with that id, so all uses go through safe calls.
     */
    val publisherNameText: TextView?

    val writtenByText: TextView?

    val bookNameText: TextView?

    val bookVoiceOverName: TextView?

    val bookProducerName: TextView?

    val totalBookDownloads: TextView?

    val totalDownloadsContainer: LinearLayout?

    val bookRatings: TextView?

    val bookDuration: TextView?

    val bookPagesCount: TextView?

    val listeningButtonText: TextView?

    val readingButtonText: TextView?

    val readingButton: LinearLayout?

    val listeningButton: LinearLayout?

    val writtenByContainer: LinearLayout?

    val publisherNameContainer: LinearLayout?

    val parentContainer: LinearLayout?

    val downloadProgress: ProgressBar?

    val bookDurationContainer: LinearLayout?

    val bookRatingsContainer: LinearLayout?

    val downloadProgressCount: TextView?

    val listeningProgressCount: TextView?

    val downloadIcon: ImageView?

    val listeningIcon: ImageView?

    val downloadAudioProgress: ProgressBar?

    val listeningButtonContainer: ConstraintLayout?

    val readingButtonContainer: ConstraintLayout?


    constructor(context: Context) : this(context, null)

    /**
     * Inflating with attachToRoot true returns this view itself, so each lookup searches the
     * freshly inflated children. The one-argument constructor reaches here with null attrs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.book_data_details_layout, this, true)
        publisherNameText = view.findViewById<TextView>(R.id.publisherNameText)
        writtenByText = view.findViewById<TextView>(R.id.writtenByText)
        bookNameText = view.findViewById<TextView>(R.id.bookNameText)
        bookVoiceOverName = view.findViewById<TextView>(R.id.bookVoiceOverName)
        bookProducerName = view.findViewById<TextView>(R.id.bookProducerName)
        totalBookDownloads = view.findViewById<TextView>(R.id.totalBookDownloads)
        totalDownloadsContainer = view.findViewById<LinearLayout>(R.id.totalDownloadsContainer)
        bookRatings = view.findViewById<TextView>(R.id.bookRatings)
        bookDuration = view.findViewById<TextView>(R.id.bookDuration)
        bookPagesCount = view.findViewById<TextView>(R.id.bookPagesCount)
        listeningButtonText = view.findViewById<TextView>(R.id.listeningButtonText)
        readingButtonText = view.findViewById<TextView>(R.id.readingButtonText)
        readingButton = view.findViewById<LinearLayout>(R.id.readingButton)
        listeningButton = view.findViewById<LinearLayout>(R.id.listeningButton)
        writtenByContainer = view.findViewById<LinearLayout>(R.id.writtenByContainer)
        publisherNameContainer = view.findViewById<LinearLayout>(R.id.publisherNameContainer)
        parentContainer = view.findViewById<LinearLayout>(R.id.parentContainer)
        downloadProgress = view.findViewById<ProgressBar>(R.id.downloadProgress)
        bookDurationContainer = view.findViewById<LinearLayout>(R.id.bookDurationContainer)
        bookRatingsContainer = view.findViewById<LinearLayout>(R.id.bookRatingsContainer)
        downloadProgressCount = view.findViewById<TextView>(R.id.downloadProgressCount)
        listeningProgressCount = view.findViewById<TextView>(R.id.listeningProgressCount)
        downloadIcon = view.findViewById<ImageView>(R.id.downloadIcon)
        listeningIcon = view.findViewById<ImageView>(R.id.listeningIcon)
        downloadAudioProgress = view.findViewById<ProgressBar>(R.id.downloadAudioProgress)
        listeningButtonContainer = view.findViewById<ConstraintLayout>(R.id.listeningButtonContainer)
        readingButtonContainer = view.findViewById<ConstraintLayout>(R.id.readingButtonContainer)
        // The lambda reads the field when tapped instead of capturing its current value, which is
        // still null at this point.
        publisherNameText?.setOnClickListener { onPublisherNameClickedListener?.invoke() }
    }

    /**
     * Each flag only acts in one direction: a ratable book or a visible publisher or writer leaves
     * its row untouched. A later call with different options therefore does not undo an earlier
     * one.
     */
    fun setBookOptions(bookOptions: BookOptionsCapitalized) {

        if (!bookOptions.isRatable) {
            bookRatingsContainer?.let { g_2.Y(it) }
        }
        if (bookOptions.isPublisherNameHidden) {
            publisherNameContainer?.let { g_2.Y(it) }
        }
        if (bookOptions.isWriterNameHidden) {
            writtenByContainer?.let { g_2.Y(it) }
        }


    }

    /**
     * The same value feeds the label and the bar. For example, 40 formats read_book_percentage
     * with "40" and sets the bar to 40 of its max. Every call also replaces the reading button
     * text with the downloading string, and nothing here restores it.
     */
    fun setDownloadProgress(progress: Int) {
        readingButtonText?.text = context.getString(R.string.downloading)
        downloadProgressCount?.run {
            text = context.getString(R.string.read_book_percentage, progress.toString())
            g_2.N0(this)
        }
        downloadIcon?.let { g_2.Y(it) }
        downloadProgress?.run {
            setProgress(progress)
            g_2.N0(this)
        }
    }

    fun setOnAuthorNameClickedListener(listener: () -> Unit) {
        onAuthorNameClickedListener = listener
    }

    fun setOnPublisherNameClickedListener(listener: () -> Unit) {
        onPublisherNameClickedListener = listener
    }

    /** Tapping listen disables the button and runs onClick (ClickActionListener kind 24). */
    fun setOnListeningClickedListener(onClick: () -> Unit) {
        listeningButton?.setOnClickListener(app.profile.pagination.ClickActionListener(24, this, onClick))
    }


}
