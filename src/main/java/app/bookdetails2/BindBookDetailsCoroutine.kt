package app.bookdetails2

import app.ui.listeners2.ActionRunner
import app.ui.listeners2.DownloadClickListener
import com.bellador.app.model.api.response.author.AuthorResponse
import com.bellador.app.model.api.response.book.BookInfoResponse
import com.bellador.app.repo.local_db.room.BelladorDB
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView
import formatting.Formatting
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by BookDetailsStateCollector2 once the book has loaded: fills the info view with the
 * title, the author's and publisher's names (publisherName is empty when the book hides it), the
 * rating, page count, audio minutes and download count, each only when the book has it. Tapping
 * the author's name runs the view's author listener; tapping the reading button opens the book, or
 * stores it and queues its download (Formatting.openBook) while its file is not on the device. The
 * long-title layout is applied after the texts are laid out (ActionRunner kind 1).
 */
class BindBookDetailsCoroutine(
    private val fragment: BookDetailsFragment,
    private val book: BookInfoResponse,
    private val infoView: BookDetailsInfoView,
    private val mainAuthor: AuthorResponse?,
    private val publisherName: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        infoView.bookNameText?.text = book.title
        infoView.writtenByText?.text = mainAuthor?.name ?: book.authorName
        infoView.publisherNameText?.text = publisherName
        book.averageRating?.let { infoView.bookRatings?.text = String.format(Locale.US, "%.1f", it) }
        book.editionInfo?.pageCount?.let { infoView.bookPagesCount?.text = it.toString() }
        book.totalAudioBookDurationInMinutes?.let { infoView.bookDuration?.text = it.toString() }
        book.downloadedCount?.let { infoView.totalBookDownloads?.text = it.toString() }
        infoView.writtenByText?.setOnClickListener { infoView.onAuthorNameClickedListener?.invoke() }
        val notDownloaded = BelladorDB.localBookStore.getLocalBook(book.bookId)?.isFileDownloaded() != true
        infoView.readingButton?.setOnClickListener(DownloadClickListener(book.editionInfo().isFreeBook(), notDownloaded, infoView) {
            Formatting.openBook(fragment.requireActivity(), book, true, null)
        })
        infoView.post(ActionRunner(infoView, 1))
    }
}
