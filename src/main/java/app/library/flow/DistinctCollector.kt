package app.library.flow

import flow.internal.Uninitialized
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * WrappedFlow's distinct mode: passes a value on unless [areEqual] holds between the value passed last and it.
 * [previousRef] is fresh for each collect, so the first value always passes.
 */
class DistinctCollector(
    private val previousRef: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>,
    private val areEqual: (Any?, Any?) -> Boolean,
) : FlowCollector<Any?> {

    init {
        previousRef.element = Uninitialized.marker
    }

    override suspend fun emit(value: Any?) {
        val previous = previousRef.element
        if (previous === Uninitialized.marker || !areEqual(previous, value)) {
            previousRef.element = value
            collector.emit(value)
        }
    }
}
