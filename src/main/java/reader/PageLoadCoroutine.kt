package reader

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bellador.reader.model.db.BookDbInfo
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.repo.database.BookDatabase
import com.bellador.reader.ui.activity.ReaderActivity
import app.reader.data.SaveStartingPoint
import app.reader.events.BookProgressChanged
import app.reader.Chapter
import app.reader.events.EventHolder
import app.reader.layout.DatabaseHolder
import app.reader.layout.ReaderResource
import app.util5.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Coroutine run when a page is loaded for display that stores reading progress and refreshes UI.
 *
 * Stores the page number as the reading progress and saves it with a timestamp through
 * [SaveStartingPoint] on the IO dispatcher; a blank editionId or user ID without a local database
 * is logged as an exception instead. Updates the bookmark icon, page index text, seek bars, page
 * title and reference bar. Posts a [BookProgressChanged] event with the reading percentage when
 * the chapters are known.
 *
 * Invoked by the [ReaderActivity].
 */
internal class PageLoadCoroutine(
    private val activity: ReaderActivity,
    private val pageIndex: Int,
    private val page: BookPage,
) {
    suspend fun run() {
        val pageIndex = pageIndex
        val loadedPage = page
        val activity = activity

        try {
            // These checks only report. A thrown exception skips the progress save but is logged,
            // and the UI updates below still run.
            if (DatabaseHolder.getDatabase(activity.viewModel.localBookInfo.editionId) == null) {
                if (activity.viewModel.localBookInfo.editionId.isBlank()) {
                    throw RuntimeException("editionId is blank")
                }
                if (ReaderResource.userId.isNullOrBlank()) {
                    throw RuntimeException("getUserId is null or blank")
                }
            }
            // Progress holds the page's pageNumber, not its index in pages.
            activity.viewModel.progress = activity.pages[pageIndex].pageNumber
            val vm = activity.viewModel
            // The saved timestamp is the current time shifted by ReaderResource.lastUpdate.
            val info = BookDbInfo(activity.viewModel.progress, System.currentTimeMillis() + ReaderResource.lastUpdate)
            // The save is queued on writeQueue and not awaited, so the UI updates run before it
            // finishes.
            BookDatabase.writeQueue.enqueue(CoroutineScope(Dispatchers.IO)) {
                SaveStartingPoint(info, vm)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.logException(e)
        }
        activity.updateBookmarkIcon(loadedPage)
        activity.updatePageIndexText(loadedPage, pageIndex)
        val viewModel: ReaderViewModel = activity.viewModel
        val pages: MutableList<BookPage> = activity.pages
        val chapters = viewModel.resourceInstance?.chapters

        // The percentage needs a database and at least one chapter, because the last chapter's
        // endOffset is the divisor. For example, offset 2500 with endOffset 10000 gives ratio 0.25
        // and 25 percent.
        if (DatabaseHolder.getDatabase(viewModel.localBookInfo.editionId) != null &&
            !chapters.isNullOrEmpty()
        ) {
            viewModel.ratio = loadedPage.absoluteStart.toDouble() / (chapters.last() as Chapter).endOffset
            // On the last page (pageIndex equals pages.size - 1), 100 is reported instead of the computed value.
            viewModel.progressPercent = if (pages.size - 1 == pageIndex) {
                100
            } else {
                (loadedPage.absoluteStart.toDouble() / (chapters.last() as Chapter).endOffset * 100).toInt()
            }
            EventBus.getDefault().post(
                EventHolder(
                    BookProgressChanged(
                        viewModel.progressPercent,
                        loadedPage.pageNumber,
                    ),
                ),
            )
        }
        // Seek bars and page title are only set up while not initialized and while the activity is
        // neither destroyed nor finishing.
        if (!activity.initialized && !viewModel.isDisabled && !activity.isDestroyed &&
            !activity.isFinishing
        ) {
            val binding = activity.binding!!
            // The max is the last index, so 300 pages give a range of 0 to 299.
            binding.content.bookmarkDots.max = activity.pages.size - 1
            binding.content.pageSeekBar.max = activity.pages.size - 1
            val tolerance = (binding.content.bookmarkDots.dotSpacing)
            activity.bookmarkDotsHelper.tolerance = tolerance
            // Marked finished when dotSpacing exceeds dotCount.
            activity.bookmarkDotsHelper.finished =
                binding.content.bookmarkDots.dotSpacing > binding.content
                    .bookmarkDots.dotCount
            binding.content.pageSeekBar.refresh()
            // The progress is written only when it differs from pageIndex.
            if (binding.content.bookmarkDots.progress != pageIndex) {
                binding.content.bookmarkDots.progress = pageIndex
            }
            activity.updatePageTitle(pageIndex)
        }
        activity.updateReferenceBar()
        // A hidden page never shows the reference bar. Otherwise it shows on the last page or on
        // pages listed in pageList.
        if (loadedPage.isHidden) {
            activity.binding!!.content.readMark.visibility = View.GONE
        } else if (pageIndex == pages.size - 1 || activity.randomPages.contains(pageIndex)) {
            activity.binding!!.content.readMark.visibility = View.VISIBLE
        } else {
            activity.binding!!.content.readMark.visibility = View.GONE
        }
        viewModel.viewModelScope.launch {
            ProgressAnalyticsCoroutine(viewModel)()
        }
        viewModel.fireFirstTimeOpened()
        activity.highlightBookmark(loadedPage)
    }
}
