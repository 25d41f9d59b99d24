package app.flow2

import app.audiobook2.ActivityType
import app.audiobook2.MotionEventBus

/**
 * Wraps one ActivityType so it can be sent to MotionEventBus later; emit() must run in a
 * coroutine.
 */
class FlowEmitter(private val flow: ActivityType) {
    suspend fun emit() {
        MotionEventBus.motionEvents.emit(flow)
    }
}
