package app.audiobook.library

import app.flow.ViewStateCollector

suspend fun AudioBookLibraryFragment.collectSortState() {

    val user = sortState

    // Suspends for as long as the collecting coroutine lives, because a StateFlow never completes.
    user.sortStateFlow
        .collect(
            ViewStateCollector(
                this,
                4
            )
        )
}
