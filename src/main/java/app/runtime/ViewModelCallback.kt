package app.runtime

import app.audiobook.library.AudioBookLibraryViewModel
import app.audiobook.library.OnAudioBookDataLoadingFailure

/**
 * Loading a tapped audiobook failed (kind 5: the downloaded audiobooks list): gets the book id and
 * whether the server refused the device, and publishes them as OnAudioBookDataLoadingFailure.
 */
class ViewModelCallback(
    private val viewModel: AudioBookLibraryViewModel,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(bookId: Any?, isDeviceBlockingFailure: Any?) {
        viewModel.sortState.value =
            OnAudioBookDataLoadingFailure((bookId as Number).toLong(), isDeviceBlockingFailure as Boolean)
    }
}
