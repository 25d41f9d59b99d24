package app.registration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun SecondStepFragment.startedStateCollector() {
    // Collection stops when the fragment drops below STARTED and restarts on return.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each state runs through a fresh AuthEventCoroutine for this fragment.
        authViewModel.stateFlow.collect { AuthEventCoroutine(this@startedStateCollector, null).invoke(it, null) }
    }
}
