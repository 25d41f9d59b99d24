/*
 * Loads the library. setLoaderVisible(false) is called first, then the view model loads the books.
 * Its books LiveData is then observed for the view's lifetime through LibraryDataObserver kind 1.
 */
package app.library

import app.callback.FunctionObserver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The block that MyLibraryFragment.setupList launches in its lifecycle scope: runs loadLibrary. */
class LibraryLoadCoroutine(
    private val fragment: MyLibraryFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadLibrary()
}

suspend fun MyLibraryFragment.loadLibrary() {
    setLoaderVisible(false)
    getViewModel().loadBooks()
    // If books is still null after loadBooks, no observer is attached and no list is drawn.
    getViewModel().books?.observe(viewLifecycleOwner, FunctionObserver(11, LibraryDataObserver(this, 1)))
}
