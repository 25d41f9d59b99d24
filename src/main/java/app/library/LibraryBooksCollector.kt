package app.library

import app.flow.ViewStateCollector

suspend fun MyLibraryFragment.collectLibraryBooks() {
    // Collecting a StateFlow never completes, so this suspends until the calling coroutine is
    // cancelled.
    viewModel.sortStateFlow.collect(ViewStateCollector(this, 26))
}
