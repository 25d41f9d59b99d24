/*
 * Chooses between opening and downloading a book, then runs downloadBookJob on the main
 * dispatcher.
 */
package app.ui.common

import androidx.fragment.app.FragmentActivity
import app.listeners.AuthListener
import com.bellador.app.model.common.DownloadableBook
import com.bellador.app.repo.local_db.room.model.LocalBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

fun downloadBookStarter(
    localBook: LocalBook, activity: FragmentActivity, authBlock: AuthListener?, openBook: Ref.BooleanRef,
    book: DownloadableBook,
    toast: Boolean
) {
    // Checked on the caller's thread before launching, so the choice is fixed at call time.
    val openOrDownload = localBook.isFileDownloaded()
    // GlobalScope is not tied to the activity, so the job keeps running after it finishes.
    GlobalScope.launch(Dispatchers.Main) {
        downloadBookJob(openOrDownload, localBook, activity, authBlock, openBook, book, toast)
    }
}
