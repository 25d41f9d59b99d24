/*
 * A ConstraintLayout that inflates audio_book_download_layout into itself and switches between
 * three child views: a download image, a container holding a progress bar, and a downloaded image.
 * Each state change passes each of the three views to either g_2.N0 or g_2.c0, and the fully
 * downloaded case always uses the same mix. Callers set currentBookIdToDownload first, because
 * updateDownloadProgress drops any update whose book id differs from it. updateForChapters chooses
 * the state from how many chapters already have a saved file, and the two click setters hand user
 * taps back to the caller.
 */
package com.bellador.app.ui.custom_view.bellador.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellador.app.R
import com.bumptech.glide.g_2
import app.model.chapter.ChapterDetail

class BelladorAudioBookDownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var downloadedAudioImage: ImageView? = null

    private var downloadingTimeBar: ProgressBar? = null
    var downloadingContainer: ConstraintLayout? = null
    var audioFullyDownload: ImageView? = null

    /**
     * Any assignment resets the bar to 0 before the value is stored, even if the id is the same or
     * null, so each new download starts from an empty bar.
     */
    var currentBookIdToDownload: Long? = null
        set(value) {
            downloadingTimeBar?.progress = 0
            field = value
        }

    init {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.audio_book_download_layout,
            this,
            true
        )

        view?.apply {
            audioFullyDownload = findViewById(R.id.audioFullyDownload)
            downloadedAudioImage = findViewById(R.id.downloadedAudioImage)
            downloadingContainer = findViewById(R.id.downloadingContainer)
            downloadingTimeBar = findViewById(R.id.downloadingTimeBar)

            // All three views go through g_2.c0 at construction, so no view is in a chosen state
            // until an update method runs.
            audioFullyDownload?.let { g_2.c0(it) }
            downloadingContainer?.let { g_2.c0(it) }
            downloadedAudioImage?.let { g_2.c0(it) }
        }
    }

    fun setOnClickToDownload(onClick: () -> Unit) {
        // Each call replaces the previous listener. If the view was not found, the callback is
        // never attached.
        audioFullyDownload?.setOnClickListener {
            onClick()
        }
    }

    fun setOnClickToCancel(onClick: () -> Unit) {
        downloadingContainer?.setOnClickListener {
            onClick()
        }
    }

    fun showFullyDownloaded() {
        downloadedAudioImage?.let { g_2.N0(it) }
        downloadingContainer?.let { g_2.c0(it) }
        audioFullyDownload?.let { g_2.c0(it) }
    }

    fun updateForChapters(chapters: List<ChapterDetail>) {
        // A chapter counts only when savedFileName is non-null. An empty list gives 0, which
        // equals size 0, so it takes the fully downloaded branch.
        val downloadedCount = chapters.count { it.savedFileName != null }

        // For example, 3 of 3 saved calls showFullyDownloaded. 2 of 3 falls to else, which passes
        // audioFullyDownload to g_2.N0 and the other two views to g_2.c0.
        when (downloadedCount) {
            chapters.size -> {
                showFullyDownloaded()
            }

            else -> {
                audioFullyDownload?.let { g_2.N0(it) }
                downloadingContainer?.let { g_2.c0(it) }
                downloadedAudioImage?.let { g_2.c0(it) }
            }
        }
    }

    fun updateDownloadProgress(bookId: Long?, progress: Int) {
        // A null current id drops every update, even one whose bookId is also null.
        if (currentBookIdToDownload != null &&
            currentBookIdToDownload == bookId
        ) {
            when {
                // Both 99 and 100 count as complete, and 99 is never written to the bar. A
                // progress of 0 or below matches neither branch and changes nothing.
                progress >= 99 -> {
                    showFullyDownloaded()
                }

                progress > 0 -> {
                    downloadingTimeBar?.progress = progress
                    audioFullyDownload?.let { g_2.c0(it) }
                    downloadedAudioImage?.let { g_2.c0(it) }
                    downloadingContainer?.let { g_2.N0(it) }
                }
            }
        }
    }

    companion object {
        const val DOWNLOAD_STATE_UNUSED = 0
    }
}
