/*
 * Runs ReviewsFlowCollector only while the fragment is at least STARTED. Collection is cancelled
 * on stop, and a new collector is made on each return to STARTED.
 */
package app.bookdetails2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ReviewsRepeatCoroutine(
    private val owner: BookQuotesReviewsFragment
) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val nestedCollector = ReviewsFlowCollector(owner)
            nestedCollector.run()
        }
    }
}
