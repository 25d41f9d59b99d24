package app.audio_book.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.audiobook3.AudioBookManager

/**
 * Collects the AudioBookManager event bus while the fragment is at least STARTED.
 */
internal suspend fun AudioBookPlayerFragment.startDownloadStateFlow() {
    // Collection stops below STARTED and resumes on restart. The call suspends until the fragment
    // is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        AudioBookManager.eventBus.collect { event ->
            PlayerEventCollector(this@startDownloadStateFlow, 1).emit(event)
        }
    }
}
