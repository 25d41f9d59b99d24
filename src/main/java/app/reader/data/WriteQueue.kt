package app.reader.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs the reader database's writes one after another, in the order they were queued. */
class WriteQueue {
    private val mutex = Mutex()
    private var last: Job? = null

    fun enqueue(scope: CoroutineScope, block: suspend () -> Unit): Job = synchronized(this) {
        val previous = last
        scope.launch { previous?.join(); mutex.withLock { block() } }.also { last = it }
    }
}
