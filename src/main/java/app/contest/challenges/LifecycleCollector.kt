/*
 * Collects the view model's state into a ViewStateCollector whenever the fragment is started,
 * restarting collection after each stop.
 */
package app.contest.challenges

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.ViewStateCollector

@Suppress("FunctionName")
suspend fun ContestChallengesFragment.collectLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect(ViewStateCollector(this@collectLifecycle, 18))
    }
}
