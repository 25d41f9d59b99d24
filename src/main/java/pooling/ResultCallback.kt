package pooling

import java.util.ArrayDeque
import locking.HeldLock

/** A pool of at most [maxSize] released write locks, reused for the next keys. */
class ResultCallback(private val maxSize: Int) {
    private val pool = ArrayDeque<HeldLock>()

    fun obtain(): HeldLock = synchronized(pool) { pool.poll() } ?: HeldLock()

    fun recycle(lock: HeldLock) {
        synchronized(pool) {
            if (pool.size < maxSize) {
                pool.offer(lock)
            }
        }
    }
}
