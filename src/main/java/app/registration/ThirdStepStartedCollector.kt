/*
 * Restarts ThirdStepCollector each time the fragment's lifecycle reaches STARTED and cancels it
 * when the lifecycle drops below STARTED.
 */
package app.registration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ThirdStepStartedCollector(
    private val owner: CreatingAccountThirdStepFragment
) {
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ThirdStepCollector(owner).invoke()
        }
    }
}
