/*
 * Runs one of three actions on the fragment, picked by the variant fixed at construction. Variant
 * 0 unregisters the drive-mode state's callbacks and then applies drive mode with empty strings
 * and false flags. Variant 1 cancels WorkManager jobs tagged for the current book. Any other value
 * launches syncPlayback on the manager scope.
 */
package app.audio_book.sync

import app.audiobook3.AudioBookManager
import app.audiobook3.syncPlayback

import kotlinx.coroutines.launch

import app.util4.AppUtils

class ActionLambda(
    private val f: AudioBookPlayerFragment,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val state = f.driveModeViewModel.activityState
                state.unregisterCallbacks()
                state.applyDriveMode(
                    "",
                    "",
                    false,
                    false,
                )
            }
            1 -> {
                val oldVm = f.viewModel
                val id = com.bumptech.glide.f_2.Z0(f.viewModel.currentBook().bookId)
                // WorkManager cancels only work enqueued under exactly this tag, so the prefix and
                // converted id must match how the download work was tagged.
                val tag = "book_download_" + id
                val activity = AppUtils.asActivity(null)
                // When no activity is resolved, nothing is cancelled and no error is raised.
                if (activity != null) {
                    androidx.work.WorkManager.getInstance(activity).cancelAllWorkByTag(tag)
                }
            }
            else -> {
                val freshVm = f.viewModel
                val scope = AudioBookManager.scope
                // With no manager scope yet, the sync is skipped silently.
                if (scope != null) {
                    scope.launch { syncPlayback() }
                }
            }
        }
    }
}
