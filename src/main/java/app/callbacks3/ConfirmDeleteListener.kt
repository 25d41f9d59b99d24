package app.callbacks3

import androidx.lifecycle.lifecycleScope
import app.audiobook.library.AudioBookLibraryFragment
import app.audiobook.library.ReaderResultHandler
import app.audiobook3.AudioBookManager2
import app.databinding2.LibraryListBinding
import kotlinx.coroutines.launch

/**
 * Delete confirmed in the downloaded audio books list (kind 2): gets the book id and chapter id,
 * deletes the book's downloaded files and hands the outcome to ReaderResultHandler, which cancels
 * the book's downloads or tells the user that it failed.
 */
class ConfirmDeleteListener(
    private val kind: Int,
    private val fragment: AudioBookLibraryFragment,
    private val binding: LibraryListBinding,
) : (Any?, Any?) -> Unit {

    override fun invoke(bookId: Any?, chapterId: Any?) {
        val id = (bookId as Number).toLong()
        val onResult = ReaderResultHandler(fragment, binding, id)
        fragment.lifecycleScope.launch {
            val deleted = runCatching { AudioBookManager2.deleteBookFiles(id) }.isSuccess
            onResult(deleted)
        }
    }
}
