package app.drivemode

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that DriveModeController.emitState launches: emits value on source's state flow.
 */
class OutputCollector(
    private val source: DriveModeController,
    private val value: LayoutConfig,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitOutput(source, value)
}

/**
 * Suspends for as long as emit on source.events suspends.
 */
private suspend fun emitOutput(
    source: DriveModeController,
    value: LayoutConfig
) {
    source.stateFlow.emit(value)
}
