/*
 * Follows the fragment's sort state by collecting its flow into a ViewStateCollector bound to the
 * fragment, so every emitted value reaches that collector.
 */
package app.audiobook.library

import app.flow.ViewStateCollector

/** The block that AudioBookLibraryFragment launches to follow its sort state. */
class CollectSortStateContinuation(
    private val fragment: AudioBookLibraryFragment,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.collectSortState()
}

suspend fun AudioBookLibraryFragment.collectSortState() {

    val user = sortState

    // Collecting a state flow never completes, so this suspends until the launching coroutine is
    // cancelled.
    user.sortStateFlow
        .collect(
            ViewStateCollector(
                this,
                4
            )
        )
}
