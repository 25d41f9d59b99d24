/*
 * Collects the drive-mode view controller's exposedState flow into a ViewStateCollector bound to
 * the same view, suspending while the flow is collected.
 */
package app.audiobook.drivemode

import app.flow.ViewStateCollector
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.AudioBookDriveModeView

class DriveModeStateCollector(
    private val driveModeView: AudioBookDriveModeView
) {
    suspend fun collectState() {
        val controller = driveModeView.getDriveModeViewController()
        val state = controller.exposedState
        state.collect(
            ViewStateCollector(driveModeView, 3)
        )
    }
}
