package app.genericpage

import app.flow.ViewStateCollector

/** Collects the view model's state with the fragment's state collector. */
internal suspend fun GenericDetailsFragment.collectViewState() {
        // Suspends while collecting; cancelling the calling coroutine ends the collection.
        viewModel.state.collect(ViewStateCollector(this, 24))
    }
