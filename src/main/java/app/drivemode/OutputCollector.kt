package app.drivemode

/**
 * Suspends for as long as emit on source.events suspends.
 */
private suspend fun emitOutput(
    source: OutputEmitter,
    value: OutputEvent
) {
    source.events.emit(value)
}
