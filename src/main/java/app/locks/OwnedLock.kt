package app.locks

import kotlinx.coroutines.sync.Mutex

/** A lock that remembers who holds it; [release] frees it for the owner that took it. */
class OwnedLock(private val mutex: Mutex = Mutex()) {
    suspend fun acquire(owner: Any?) = mutex.lock(owner)

    fun release(owner: Any?) = mutex.unlock(owner)
}
