package callbacks

import app.library.LibraryViewModel
import app.library.OnAudioBookClicked
import audiobook.AudioBookDataModel
import com.bellador.app.model.api.response.audio_books.AudioBook

/**
 * Chapters of an audiobook tapped in the library arrived (kind 5): gets the sample flag and the chapter list and
 * publishes them with the book as OnAudioBookClicked on the library's state.
 */
class AudioBookSaveCallback(
    private val kind: Int,
    private val viewModel: LibraryViewModel,
    private val audioBook: AudioBook,
) : (Any?, Any?) -> Unit {

    override fun invoke(isSample: Any?, chapters: Any?) {
        viewModel.sortState.value = OnAudioBookClicked(AudioBookDataModel.copy(audioBook.toAudioBookDataModel(), isSample as Boolean), chapters as List<*>)
    }
}
