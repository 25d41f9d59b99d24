/*
 * Collects the fragment's view-model events only while it is at least STARTED, wrapped in a
 * suspend function object that a coroutine launch can take.
 */
package app.category.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun ReadingGoalForYearFragment.collectItemsWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectItems()
    }
}

/** What ReadingGoalForYearFragment.setupViews launches in its lifecycle scope. */
class ItemsLifecycleJob(val fragment: ReadingGoalForYearFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope argument and suspends until the lifecycle is destroyed or the coroutine is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectItemsWhileStarted()
}
