package helpers

import android.content.Context
import app.book.navigation.DownloadSizeReceiver

/** Whether the app's storage can hold a download: the book's size against the free space of the files folder. */
class StorageChecker(private val context: Context) : DownloadSizeReceiver {
    /** The size of the book being downloaded, -1 until the server has told it. */
    var bookSize: Long = -1L

    override fun setDownloadSize(downloadSize: Long) {
        bookSize = downloadSize
    }

    fun isSpaceInsufficient(size: Long): Boolean = size > 0 && context.filesDir.usableSpace < size
}
