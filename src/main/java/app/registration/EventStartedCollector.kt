/*
 * Runs EventFlowCollector while the fragment is at least STARTED, cancelling it below STARTED and
 * starting it again on each return.
 */
package app.registration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class EventStartedCollector(
    private val owner: SecondStepFragment
) {

    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val str = EventFlowCollector(owner)
            str.invoke()
        }
    }
}
