/*
 * Runs TypeFlowCollector's collection whenever the fragment is at least STARTED and cancels it
 * when the fragment drops below that state.
 */
package app.bookdetails3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class TypeLifecycleLauncher(
    private val fragment: NewBookLibraryTypeFragment
) {

    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TypeFlowCollector(fragment).collectState()
        }
    }
}
