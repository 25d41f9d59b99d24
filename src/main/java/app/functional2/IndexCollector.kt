package app.functional2

import kotlinx.coroutines.flow.FlowCollector

/** Receives ids one at a time. */
typealias IndexCollector = FlowCollector<Int>
