/*
 * Counts PlaybackState.positionMillis down in one-second steps, emitting each value, then emits
 * zero and resets. Starting at 2500 it emits 2500, 1500 and 500, and the loop ends at -500.
 */
package app.audiobook3

import audiobook.OnSleepTimeChanged
import kotlinx.coroutines.delay

/**
 * Simple sleep timer counts down PlaybackState.positionMillis to zero, then resets.
 */
object SleepTimerTask {
    suspend fun run() {
        while (PlaybackState.positionMillis > 0L) {
            PlaybackState.durationMillis = System.currentTimeMillis()
            PlaybackState.state.tryEmit(
                OnSleepTimeChanged(PlaybackState.positionMillis)
            )
            delay(1000L)
            PlaybackState.positionMillis -= 1000L
        }

        PlaybackState.state.tryEmit(
            OnSleepTimeChanged(0L)
        )

        PlaybackState.reset(true)
    }
}
