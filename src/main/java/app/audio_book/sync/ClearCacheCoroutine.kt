/*
 * Collects the shared motion event flow, handing each event to a MovementStateCollector of variant
 * 0 bound to the drive-mode view model. run suspends for as long as the collection lasts.
 */
package app.audio_book.sync

import app.audiobook2.MotionEventBus

class ClearCacheCoroutine(
    private val activityState: DriveModeViewModel,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val flow = MotionEventBus.motionEvents
        flow.collect(MovementStateCollector(activityState, 0))
    }
}
