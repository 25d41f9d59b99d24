package app.genericpage

import app.flow.ViewStateCollector

/** Collects the view model's state with the fragment's state collector. */
internal suspend fun GenericDetailsFragment.collectViewState() {
        // Suspends while collecting; cancelling the calling coroutine ends the collection.
        getViewModel().state.collect(ViewStateCollector(this, 24))
    }

/** The coroutine setupViews launches on the view's lifecycle scope: it collects the view state. */
internal class FlowCollectorCoroutine(
    private val fragment: GenericDetailsFragment,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.collectViewState()
}
