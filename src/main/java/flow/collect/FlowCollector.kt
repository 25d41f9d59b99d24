package flow.collect

/** kotlinx.coroutines.flow.FlowCollector under the name these files use. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
