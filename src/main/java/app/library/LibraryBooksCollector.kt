package app.library

/**
 * The collector MyLibraryFragment.onCreateView launches: each page the view model posts (reading
 * list or listening list) hides the loader, updates the empty view and fills or extends the list
 * through onItemsLoaded. Other library events leave the list as it is.
 */
suspend fun MyLibraryFragment.collectLibraryBooks() {
    // Collecting a StateFlow never completes, so this suspends until the calling coroutine is
    // cancelled.
    getViewModel().sortStateFlow.collect { event ->
        // A null book list is an empty page.
        val books: List<*> = when (event) {
            is OnReadingListBooksLoaded -> event.response.books ?: emptyList<Any>()
            is OnListeningListBooksLoaded -> event.response.books ?: emptyList<Any>()
            else -> return@collect
        }
        val page = ArrayList<Any?>(books)
        setLoaderVisible(true)
        updateEmptyView(page)
        MyLibraryFragment.onItemsLoaded(this, page)
    }
}
