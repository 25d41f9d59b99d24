/*
 * Restarts event collection each time the fragment reaches STARTED and cancels it whenever it
 * drops below that state.
 */
package app.category

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SingleCategoryFragment.collectWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectEvents()
    }
}
