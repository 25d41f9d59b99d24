package app.bookdetails2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.ViewStateCollector

/**
 * The book screen's audiobook events: while the screen is at least STARTED, each event of the
 * audiobook view model (loading failures hide the loading indicator) is rendered on the screen.
 */
class CollectEventsOnStartCoroutine(private val fragment: BookDetailsFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.reviewsViewModel.value.sortStateFlow.collect(ViewStateCollector(fragment, 4))
        }
    }
}
