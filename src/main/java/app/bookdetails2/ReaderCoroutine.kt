package app.bookdetails2

import app.bookdetails.LocalBookAvailabilityCheck
import com.bellador.app.R
import com.bumptech.glide.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the reading button after this book was downloaded, deleted or failed to download:
 * the download progress is hidden, and the button reads "start reading" when the local copy can
 * be opened, or shows the download icon and its first label when it cannot (a sample that opened, a failure).
 */
class ReaderCoroutine(private val fragment: BookDetailsFragment) {
    suspend fun run() {
        val bookId = fragment.bookViewModel.bookId.toLongOrNull() ?: return
        val available = withContext(Dispatchers.IO) {
            LocalBookAvailabilityCheck(bookId, true, null).invokeSuspend(Unit) as Boolean
        }
        fragment.bi.infoView.apply {
            downloadProgress?.let { g_2.Y(it) }
            downloadProgressCount?.let { g_2.Y(it) }
            if (available) {
                downloadIcon?.let { g_2.Y(it) }
                readingButtonText?.text = context.getString(R.string.start_reading)
            } else {
                downloadIcon?.let { g_2.N0(it) }
                readingButtonText?.text = context.getString(R.string.read_book)
            }
        }
    }
}
