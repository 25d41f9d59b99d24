package app.audio_book.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the drive mode state while the fragment is at least STARTED.
 */
internal suspend fun AudioBookPlayerFragment.startPlayerEventFlow() {
    // Collection stops below STARTED and restarts on each return to STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        driveModeViewModel.events.collect { state ->
            PlayerEventCollector(this@startPlayerEventFlow, 0).emit(state)
        }
    }
}
