package app.audiobook2

import app.drivemode.DriveModeModel

// Emits a drive mode event built from the given values on the host's event flow.
suspend fun emitSessionEvent(
    host: DriveModeManager,
    playWhenReady: Boolean,
    autoPlay: Boolean,
    sessionId: String,
    chapterId: String,
) {
    // May suspend until the flow accepts the event, so this must run inside a coroutine.
    host.eventChannel.emit(
        DriveModeModel(
            sessionId,
            chapterId,
            playWhenReady,
            autoPlay,
        )
    )
}
