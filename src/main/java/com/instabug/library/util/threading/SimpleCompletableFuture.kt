/*
 * Completes a future by hand. Whichever of complete, completeExceptionally or cancel comes first
 * stores its outcome in a one-slot queue. A FutureTask that replays that outcome is then run or
 * cancelled, so get blocks until that moment.
 */
package com.instabug.library.util.threading

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class SimpleCompletableFuture<V> : Future<V> {
    sealed class Outcome<out T> {
        abstract fun resolve(): T
        object Cancelled : Outcome<Nothing>() {
            override fun resolve(): Nothing = throw CancellationException()
        }

        class Success<out T>(private val value: T) : Outcome<T>() {
            override fun resolve(): T = value
        }

        class Failure(private val e: Throwable) : Outcome<Nothing>() {
            override fun resolve(): Nothing = throw e
        }
    }

    /**
     * With capacity 1, offer returns false once an outcome is stored, so later completions and
     * cancels are ignored and return false.
     */
    private val completion = LinkedBlockingQueue<Outcome<V>>(1)
    /**
     * This runs only after an outcome is offered, so peek is non-null here. resolve either returns
     * the value or throws, and FutureTask keeps that result for get.
     */
    private val result = FutureTask(Callable { requireNotNull(completion.peek()).resolve() })

    override fun cancel(mayInterruptIfRunning: Boolean) =
        completion.offer(Outcome.Cancelled).also { cancelled ->
            if (cancelled) {
                result.cancel(mayInterruptIfRunning)
            }
        }

    fun complete(value: V): Boolean =
        completion.offer(Outcome.Success(value)).also { completed ->
            if (completed) {
                result.run()
            }
        }

    fun completeExceptionally(ex: Throwable): Boolean =
        completion.offer(Outcome.Failure(ex)).also { failed ->
            if (failed) {
                result.run()
            }
        }

    override fun get(): V = result.get()

    override fun isCancelled(): Boolean = completion.peek() == Outcome.Cancelled

    /**
     * Also true after cancellation or failure.
     */
    override fun isDone(): Boolean = completion.isNotEmpty()

    override fun get(timeout: Long, unit: TimeUnit): V = result.get(timeout, unit)

    /**
     * Blocks until value finishes. If value.get throws, nothing is stored.
     */
    fun complete(value: Future<V>): Boolean = complete(value.get())
}
