/*
 * Collects review state only while the fragment is at least STARTED, and starts collecting again
 * after each stop and start.
 */
package app.bookdetails3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ReviewLifecycleLauncher(
    private val fragment: AddRateToBookFragment
) {

    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ReviewFlowCollector(fragment).collectState()
        }
    }
}
