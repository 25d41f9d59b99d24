/*
 * Renders profile UI states while the fragment is at least started, sending each state type to its
 * matching bind call.
 */
package app.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ProfileFragment.collectWhileStarted() {
    // Collection stops on stop and restarts on the next start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiStateFlow.collect { uiState ->
            when (uiState) {
                is ProfileLoaded -> bindProfile(uiState.profile)
                is ProfileListeningStatesLoaded -> bindProfileListeningStates(
                    uiState.melraLix,
                )

                is ProfileReadingStatesLoaded -> bindProfileReadingStates(
                    uiState.melraLix,
                )
            }
        }
    }
}
