package flow.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines.flow's emitRef of UndispatchedContextCollector under the name these files use: a suspend
 * function that emits each value to the downstream collector.
 */
class EmitForwarder(
    private val downstream: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = downstream.emit(value)
}
