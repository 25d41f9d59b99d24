package app.reader.session

import app.gesture.AutoClickDetector
import app.reader.layout.ReaderResource
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.ui.activity.ReaderActivity
import kotlin.jvm.internal.Ref
import logging.AppLogger
import reader.ReadingTimeTicker
import session.ReaderSession
import java.util.TimerTask

/**
 * Tracks page-level reading consumption. This is different from
 * [TimeConsumptionTask], which measures aggregated reading time. This task updates the current
 * page's consumed seconds, marks the page as read once [requiredSeconds] is reached, and, when
 * [ReaderResource.bookmarked] is set, passes the matching page of the reader's content to the activity.
 *
 * @property elapsedRef Stateful counter for this page consumption timer.
 * @property session Reader timing session state.
 * @property bookPage Current page being tracked.
 * @property requiredSeconds Seconds required before the page is counted as read.
 */
internal class PageConsumptionTask(
    private val elapsedRef: Ref.IntRef,
    private val session: ReaderSession,
    private val bookPage: BookPage,
    private val requiredSeconds: Long
) : TimerTask() {
    override fun run() {
        // The counter lives in a Ref so it keeps its value across runs. Each run adds one second
        // and writes the total to consumedSeconds.
        elapsedRef.element++
        session.consumedSeconds[bookPage] = elapsedRef.element
        AppLogger.log("SessionConsumptionX pageConsumption recorded page one second passed with total ${elapsedRef.element}")
        // The check holds on every run from the threshold on. With requiredSeconds=10, the page is
        // marked read on the tenth run and again on each later run.
        if (elapsedRef.element >= requiredSeconds.toInt()) {
            bookPage.isRead = true
            // Later runs keep calling add, but the record and bookmark highlight only follow when
            // add reports a change.
            val success = session.readPages.add(bookPage)
            if (success) {
                (session.ticker as ReadingTimeTicker).run {
                    val record = bookPage.toReadRecord(
                        elapsedRef.element,
                        AutoClickDetector.threshold,
                        AutoClickDetector.detected,
                        AutoClickDetector.eventCount,
                        AutoClickDetector.firstTouch,
                        AutoClickDetector.lastTouch
                    )
                    // The ticker's view must be a ReaderActivity, or the cast throws.
                    val activity = view as ReaderActivity
                    if (ReaderResource.bookmarked) {
                        // A page matches only when both page number and section index agree. A
                        // null adapter or no match skips the highlight.
                        val forPosition = activity.contentAdapter?.pages?.find {
                            (it as BookPage).pageNumber == record.pageNumber
                                    && it.chapterIndex == record.chapterNumber
                        } as BookPage?
                        if (forPosition != null)
                            activity.highlightBookmark(forPosition)
                    }
                }
                AppLogger.log("SessionConsumptionX pageConsumption recorded page marked as read ${bookPage.pageNumber} totalPages : ${session.readPages.size}")
            }
        }
    }
}
