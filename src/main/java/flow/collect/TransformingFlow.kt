/*
 * Wraps upstream and, on each collect, passes it an ActionFlowCollector built from this flow, a
 * previous-key holder, the downstream collector, and mode 1. keySelector returns its input
 * unchanged, and comparator tests with ==.
 */
package flow.collect

import app.audiobook3.ActionFlowCollector
import app.library.flow.WrappedFlow
import flow.internal.Uninitialized
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow (val upstream: WrappedFlow) : Flow<Any?> {
    val keySelector: (Any?) -> Any? = { it }
    val comparator: (Any?, Any?) -> Boolean =
        { old, new -> old == new }
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect gets a new holder, so a second collection does not see keys from the first.
        val previousKey: Ref.ObjectRef<Any> = Ref.ObjectRef<Any>()
        // Sentinel marking that no value has been collected yet
        previousKey.element = Uninitialized.marker
        upstream.collect(ActionFlowCollector(this, previousKey, collector, 1))
    }
}
