package app.flow2

import app.audiobook2.ActivityType
import app.audiobook2.MotionEventBus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Wraps one ActivityType so it can be sent to MotionEventBus later; emit() must run in a
 * coroutine. Launched as a coroutine block, it emits once.
 */
class FlowEmitter(private val flow: ActivityType) : suspend (CoroutineScope) -> Unit {
    constructor(flow: ActivityType, continuation: Continuation<*>?) : this(flow)

    override suspend fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {
        MotionEventBus.motionEvents.emit(flow)
    }
}
