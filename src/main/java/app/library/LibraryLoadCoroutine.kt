package app.library

import app.callback.FunctionObserver

suspend fun MyLibraryFragment.loadLibrary() {
    setLoaderVisible(false)
    viewModel.loadBooks()
    // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. A null books adds no
    // observer.
    viewModel.books?.observe(viewLifecycleOwner, FunctionObserver(11, LibraryDataObserver(this, 1)))
}
