/*
 * Wraps an upstream flow and picks the collector by mode. Modes 0 and 1 use TransformCollector's
 * folding-feature or preference mapping. Any other mode uses DistinctCollector, with source cast
 * to a two-argument Boolean function.
 */
package app.library.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class WrappedFlow(
    val upstream: Flow<Any?>,
    val source: Any,
    val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> upstream.collect(TransformCollector(collector, source, 0))
            1 -> upstream.collect(TransformCollector(collector, source, 1))
            else -> {
                // A new Ref is made for each collect call, so separate collections never share it.
                val previousRef = Ref.ObjectRef<Any?>()
                upstream.collect(
                    DistinctCollector(
                        previousRef,
                        collector,
                        source as (Any?, Any?) -> Boolean
                    )
                )
            }
        }
    }
}
