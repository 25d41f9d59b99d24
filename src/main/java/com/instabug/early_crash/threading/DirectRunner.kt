package com.instabug.early_crash.threading

/**
 * [CacheOperationRunner] that executes operations directly on the caller's
 * thread without dispatching through any executor.
 *
 * Exceptions thrown by an operation propagate to the caller.
 */
internal class DirectRunner : CacheOperationRunner {

    /**
     * The operation runs inline, so the caller blocks until it finishes.
     */
    override fun <T> execute(operation: () -> T): T = operation()

    override fun post(operation: () -> Unit) {
        operation()
    }
}
