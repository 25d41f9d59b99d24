package app.bookdetails2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * The book screen's state collection: while the screen is at least STARTED, each state of the
 * book's view model is rendered by BookDetailsStateCollector2.
 */
class CollectOnStartCoroutine(private val fragment: BookDetailsFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.bookViewModel.stateFlow.collect(BookDetailsStateCollector2(fragment))
        }
    }
}
