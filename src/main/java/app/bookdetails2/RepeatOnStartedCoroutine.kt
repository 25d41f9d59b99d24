/*
 * Collects the recommendations state only while the fragment is at least STARTED.
 * repeatOnLifecycle cancels collection when the fragment stops and starts a fresh
 * StateCollectorCoroutine on each return to STARTED.
 */
package app.bookdetails2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnStartedCoroutine(
    private val owner: RecommendationBooksFragment
) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val nestedLambda = StateCollectorCoroutine(owner)
            nestedLambda.run()
        }
    }
}
