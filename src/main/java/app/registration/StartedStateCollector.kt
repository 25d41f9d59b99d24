package app.registration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun SecondStepFragment.startedStateCollector() {
    // Collection stops when the fragment drops below STARTED and restarts on return.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        sharedViewModel.value.stateFlow.collectWith(::AuthEventCoroutine)
    }
}
