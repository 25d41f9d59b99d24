package locking

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The write lock of one cache key and the number of threads that want it. */
class HeldLock {
    @JvmField val lock: Lock = ReentrantLock()
    @JvmField var interestedThreads: Int = 0
}
