package app.audio_book.sync

class SyncTaskCoroutine(private val activityState: DriveModeViewModel) {
    suspend fun run() {
        val d = activityState.activityState
        val flow = d.eventFlow
        // Suspends until the flow completes, passing each event to collector variant 1.
        flow.collect(MovementStateCollector(activityState, 1))
    }
}
