/*
 * A Flow that either emits one fixed nullable Boolean or runs a suspend block against the
 * collector. Which one it does depends on the constructor used: mode 0 for the value, mode 1 for
 * the block.
 */
package flow.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FlowCollectorWrapper : Flow<Any?> {

    val mode: Int
    val valueOrBlock: Any?

    constructor(value: Boolean?) {
        mode = 0
        valueOrBlock = value
    }

    constructor(block: suspend (FlowCollector<Any?>) -> Unit) {
        mode = 1
        valueOrBlock = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (mode == 0) {
            // Emits exactly once and completes.
            collector.emit(valueOrBlock)
            return
        }

        val scoped = rx.v_2(collector, coroutineContext)
        // releaseIntercepted runs whether the block returns normally, throws, or is cancelled.
        try {
            (valueOrBlock as suspend (FlowCollector<Any?>) -> Unit)(scoped)
        } finally {
            scoped.releaseIntercepted()
        }
    }
}
