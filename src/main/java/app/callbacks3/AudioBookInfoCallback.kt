package app.callbacks3

import app.audiobook.library.AudioBookLibraryViewModel
import app.audiobook.library.OnAudioBookDataLoaded
import audiobook.AudioBookDataModel

/**
 * Chapters of a tapped audiobook arrived (kind 3: the downloaded audiobooks list): gets the sample
 * flag and the chapter list and publishes them with the book as OnAudioBookDataLoaded.
 */
class AudioBookInfoCallback(
    private val kind: Int,
    private val viewModel: AudioBookLibraryViewModel,
    private val audioBookInfo: AudioBookDataModel,
) : (Any?, Any?) -> Unit {

    override fun invoke(isSample: Any?, chapters: Any?) {
        viewModel.sortState.value = OnAudioBookDataLoaded(AudioBookDataModel.copy(audioBookInfo, isSample as Boolean), chapters as List<*>)
    }
}
