package app.ui.common

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.logging.AppLogger
import app.aldarel.ReaderUtils
import download.BookDownloader
import app.listeners.AuthListener
import app.util6.ApiErrorHandler
import com.bellador.app.MainApplication
import com.bellador.app.model.common.DownloadableBook
import com.bellador.app.repo.local_db.room.BelladorDB
import com.bellador.app.repo.local_db.room.model.LocalBook
import kotlin.jvm.internal.Ref

/**
 * When openOrDownload is true, the book is opened. Otherwise it is recorded locally and queued for
 * download.
 */
internal suspend fun downloadBookJob(
    openOrDownload: Boolean, localBook: LocalBook, activity: FragmentActivity, authBlock: AuthListener?, openBook: Ref.BooleanRef,
    book: DownloadableBook,
    toast: Boolean
) {
    if (openOrDownload) {
        AppLogger.info("Asdasdasd $localBook")
        // authBlock gets openBook.element as it is when the action is posted, which can be before
        // the posted action runs and marks the book opened.
        activity.runOnUiThread {
            openBook.element = true
            ReaderUtils.launchBookOpen(true, activity, localBook)
        }
        authBlock?.onComplete(openBook.element)
    } else {
        val localBookRepo = BelladorDB.localBookStore
        // The stored row is marked as a favourite, timestamped and given the starting index as its
        // progress.
        val updatedBook = localBookRepo.createOrUpdateLocalBook(localBook, book)
        updatedBook.isFavorite = true
        updatedBook.lastUpdated = System.currentTimeMillis()
        updatedBook.rating = book.startingIndex
        updatedBook.downloadState = book.readPercent

        localBookRepo.insertLocalBook(updatedBook)
        BookDownloader.enqueueBookDownload(updatedBook, 1, null, null, 0L)

        try {
            // Posted 10000 ms (10 s) after the download is queued: queues it once more, which
            // does nothing while the first request is still active.
            Handler(Looper.getMainLooper())
                .postDelayed({ BookDownloader.enqueueBookDownload(updatedBook, 1, null, null, 0L) }, 10000)
        } catch (e: Exception) { }

        // In this branch authBlock is always told the book was not opened.
        openBook.element = false

        // The toast text ends with the book title.
        if (toast) {
            ApiErrorHandler.showToast(
                activity,
                "جاري تحميل كتاب : " + book.title,
                Toast.LENGTH_LONG
            )
        }
        authBlock?.onComplete(openBook.element)
    }
}
