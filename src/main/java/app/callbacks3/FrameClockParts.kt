package app.callbacks3

import kotlinx.coroutines.flow.MutableStateFlow

/** A frame clock's waiting list: each [FrameAwaiter] is resumed on the next frame. */
class HandlePopup {
    @JvmField
    val lock = Any()

    @JvmField
    val awaiters: MutableList<FrameAwaiter> = ArrayList()
}

/** One wait for the next frame: [onFrame] is called with the frame time in nanoseconds. */
class FrameAwaiter(@JvmField val onFrame: (Long) -> Any?) {
    fun resume(frameTimeNanos: Long) {
        onFrame.invoke(frameTimeNanos)
    }
}

/** The states of a [Recomposer], from shut down to having work pending. */
enum class RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork,
}

/** Runs recompositions; once shut down, [closeCause] tells why. */
class Recomposer {
    @JvmField
    val stateLock = Any()

    @JvmField
    var closeCause: Throwable? = null

    @JvmField
    val state = MutableStateFlow(RecomposerState.Inactive)
}

/** A composition that records which state objects were written since its last apply. */
class TrackedComposition {
    @JvmField
    val writtenValues = app.collection.ValueSet()

    fun recordWriteOf(value: Any) {
        writtenValues.add(value)
    }
}
