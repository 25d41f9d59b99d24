/*
 * Turns request callbacks into a future that yields a Runnable. Success or failure wraps the
 * matching deferred handler in a Runnable and completes the shared future. A consumer calling
 * get() blocks until a result arrives, then runs the handler on its own thread.
 * completeIfNotCompleted lets a caller unblock waiting consumers with a no-op when no result came.
 */
package com.instabug.library.networkv2.request

import com.instabug.library.util.threading.SimpleCompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal abstract class DeferredCallBack<T, K>(
    private val future: SimpleCompletableFuture<Runnable> = SimpleCompletableFuture(),
) : Request.Callbacks<T, K>, Future<Runnable> by future {

    abstract fun deferredOnSucceeded(t: T)

    abstract fun deferredOnFailed(e: K)

    fun completeIfNotCompleted(runnable: Runnable = Runnable { }) {
        // only the first completion takes effect
        val wasDone = isDone

        // If a result already completed the future, the passed runnable is dropped and get() still
        // returns the earlier handler.
        if (!wasDone) {
            future.complete(runnable)
        }
    }

    override fun get(): Runnable {
        return future.get()
    }

    /**
     * These pass-through overrides are final, so subclasses can customize only the two deferred
     * hooks.
     */
    final override fun onDisconnected() {
        super.onDisconnected()
    }

    final override fun onFailed(e: K) {
        future.complete(Runnable { deferredOnFailed(e) })
    }

    final override fun onRetrying(t: Throwable?) {
        super.onRetrying(t)
    }

    final override fun onSucceeded(t: T) {
        future.complete(Runnable { deferredOnSucceeded(t) })
    }

    override fun get(l: Long, unit: TimeUnit): Runnable {
        return future.get(l, unit)
    }

    companion object {
        /**
         * Body of the default Runnable of [completeIfNotCompleted] (DeferredTaskRunner's task 7).
         */
        @JvmStatic
        fun doNothing() {
        }
    }
}
