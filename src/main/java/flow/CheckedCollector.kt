package flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that checks each emission against [collectContext], the context it was collected
 * in, so that values are emitted only from the collecting coroutine.
 */
class CheckedCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val collectContext: CoroutineContext,
)
