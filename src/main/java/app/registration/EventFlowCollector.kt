/*
 * Feeds SecondStepFragment's create-account state to LeftSideTextCoroutine via collectLatest,
 * which cancels handling of a value once a newer one arrives.
 */
package app.registration

import kotlinx.coroutines.flow.collectLatest

class EventFlowCollector(
    private val owner: SecondStepFragment
) {
    suspend operator fun invoke() {
        val eventlyLifecycle = owner.getCreateAccountViewModel().state
        val str = LeftSideTextCoroutine(owner, null) as suspend (Any?) -> Unit
        eventlyLifecycle.collectLatest(str)
    }
}
