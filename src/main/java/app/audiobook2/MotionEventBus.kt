package app.audiobook2

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the activity types that activity recognition reports (FlowEmitter emits them) to the
 * drive-mode view model, which collects them (ClearCacheCoroutine).
 */
object MotionEventBus {
    val motionEvents = MutableSharedFlow<ActivityType>()
}
