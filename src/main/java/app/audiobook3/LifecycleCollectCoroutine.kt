/*
 * Each time the lifecycle reaches STARTED, launches a child that builds a SessionStateCollector;
 * repeatOnLifecycle cancels it below STARTED.
 */
package app.audiobook3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend fun collectSessionState(
    viewHolder: AudioPlayerViewHolder
) {
    viewHolder.lifecycleOwner.repeatOnLifecycle(
        state = Lifecycle.State.STARTED,
        block = {
            launch {
                SessionStateCollector(viewHolder = viewHolder)
            }
        }
    )
}
