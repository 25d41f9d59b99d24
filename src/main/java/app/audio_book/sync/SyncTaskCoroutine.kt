/*
 * Collects the event flow of the view model's activity state, handing each event to a
 * MovementStateCollector of variant 1. run suspends for as long as the collection lasts.
 */
package app.audio_book.sync

class SyncTaskCoroutine(
    private val activityState: DriveModeViewModel,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val d = activityState.activityState
        val flow = d.eventFlow
        flow.collect(MovementStateCollector(activityState, 1))
    }
}
