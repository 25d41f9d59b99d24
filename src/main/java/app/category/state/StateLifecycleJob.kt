/*
 * Collects the edit fragment's view-model events only while it is at least STARTED, wrapped in a
 * suspend function object that a coroutine launch can take.
 */
package app.category.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun EditYearlyGoalFragment.collectProductStateWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectProductState()
    }
}

/** What EditYearlyGoalFragment.setupViews launches in its lifecycle scope. */
class StateLifecycleJob(val fragment: EditYearlyGoalFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope argument and suspends until the lifecycle is destroyed or the coroutine is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectProductStateWhileStarted()
}
