/*
 * Runs UiStateCollector again each time the fragment reaches STARTED and cancels that run when the
 * fragment falls below STARTED.
 */
package app.leaderboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollector(private val owner: LeaderBoardFragment) {

    suspend fun collect() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            UiStateCollector(owner).collect()
        }
    }
}
