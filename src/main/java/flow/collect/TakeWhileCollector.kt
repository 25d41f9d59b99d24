/*
 * Collector that stops a flow at the first value matching predicate. It stores that value in
 * resultHolder and throws AbortFlowException. Values that fail the predicate are ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package flow.collect

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TakeWhileCollector (val predicate: suspend (Any?) -> Boolean, val resultHolder: Ref.ObjectRef<Any>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (predicate(value)) {
            resultHolder.element = value as Any
            // The exception records this collector as its owner, so the collecting code can tell
            // its own abort apart from others.
            throw AbortFlowException(this)
        }
    }
}
