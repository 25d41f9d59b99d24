/*
 * Collects the fragment's view model state flow, passing each value to a ViewStateCollector built
 * from the owner and 19.
 */
package app.leaderboard

import app.flow.ViewStateCollector

class UiStateCollector(private val owner: LeaderBoardFragment) {

    suspend fun collect() {
        owner.getViewModel().state.collect(ViewStateCollector(owner, 19))
    }
}
