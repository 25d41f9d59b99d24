package app.ui.viewholder

import android.view.View
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by MainPageBookViewHolder.bind: shows the row's audiobook icon only when the book has
 * an audiobook edition that the audiobook feature lets the reader open, and hides it otherwise.
 */
class ReviewActionListener(
    private val holder: MainPageBookViewHolder,
    private val book: MainPageBookResponse,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val edition = book.defaultEditionInfo
        val available = edition != null && edition.isAudioBookAvailable() == true
        // A recycled holder may show another book by now; only the book it still shows is changed.
        if (holder.bookResponse === book) {
            holder.binding.coverImage.visibility = if (available) View.VISIBLE else View.GONE
        }
    }
}
