package app.callbacks3

import app.book.navigation.AppNavigator
import app.library.MyLibraryFragment
import app.library.adapter2.LibraryBooksAdapter
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen

/**
 * Book button of a library row (kind 4): gets the book's edition id and book id and opens the
 * book from the library tab it was tapped in. The adapter is the list the row belongs to.
 */
class IndexedCallback(
    private val kind: Int,
    private val fragment: MyLibraryFragment,
    private val adapter: LibraryBooksAdapter,
) : (Any?, Any?) -> Unit {

    override fun invoke(editionId: Any?, bookId: Any?) {
        // A detached fragment has no context, so the tap is dropped.
        val context = fragment.context ?: return
        val viewModel = fragment.getViewModel()
        val reading = viewModel.isLocalBooks
        // Tabs 0, 1 and 2 are to-be-read, reading and read (or their listening forms); any other
        // tab is the downloaded list.
        val screen = when (viewModel.sortType) {
            0 -> if (reading) ActionSourceScreen.own_library_to_be_read else ActionSourceScreen.own_library_to_be_listened
            1 -> if (reading) ActionSourceScreen.own_library_reading else ActionSourceScreen.own_library_listening
            2 -> if (reading) ActionSourceScreen.own_library_read else ActionSourceScreen.own_library_listened
            else -> if (reading) ActionSourceScreen.library_downloaded_books else ActionSourceScreen.library_downloaded_audio_books
        }
        AppNavigator.launchAction(context, ActionSource(screen), (editionId ?: bookId).toString(), false)
    }
}
