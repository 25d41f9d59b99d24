/*
 * Runs drive-mode state collection only while the owner is at least STARTED, by wrapping
 * DriveModeStateCollector in repeatOnLifecycle.
 */
package app.audiobook.drivemode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.AudioBookDriveModeView

class DriveModeLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val driveModeView: AudioBookDriveModeView
) {
    suspend fun collectLifecycle() {
        // Suspends until the owner is destroyed; the block is cancelled on dropping below STARTED
        // and rerun, with a fresh collector, on each new start.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val stateCollector = DriveModeStateCollector(driveModeView)
            stateCollector.collectState()
        }
    }
}
