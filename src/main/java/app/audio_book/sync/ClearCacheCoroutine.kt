package app.audio_book.sync

import app.audiobook2.MotionEventBus

class ClearCacheCoroutine(private val activityState: DriveModeViewModel) {
    suspend fun run() {
        val flow = MotionEventBus.motionEvents
        // collect suspends until the flow completes, passing each event to collector variant 0.
        flow.collect(MovementStateCollector(activityState, 0))
    }
}
