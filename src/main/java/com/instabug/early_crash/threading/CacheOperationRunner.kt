package com.instabug.early_crash.threading

import com.instabug.library.util.threading.PoolProvider

/**
 * Abstraction responsible for running cache-related operations for the
 * early-crash feature.
 *
 * - [execute] runs the operation and returns its result.
 * - [post] runs the operation and discards its result.
 */
interface CacheOperationRunner {

    /**
     * Runs [operation] and returns its result.
     */
    fun <T> execute(operation: () -> T): T

    /**
     * Runs [operation]; its result is discarded.
     */
    fun post(operation: () -> Unit)

    /**
     * Both runners are built once, on first access, and then shared by every caller.
     */
    companion object companion {
        /**
         * Runner that executes each operation on the caller's thread.
         */
        internal val directRunner: CacheOperationRunner by lazy { DirectRunner() }

        /**
         * Name passed along with the ordered executor used by [orderedRunner].
         */
        internal const val CACHE_OP_EXECUTOR_NAME = "early-crashes-cache-op-exec"

        /**
         * Runner that forwards operations to the SDK's ordered executor.
         */
        internal val orderedRunner: CacheOperationRunner by lazy {
            // The ordered executor is looked up only when orderedRunner is first used, not when
            // the companion loads.
            val ordered = PoolProvider.getInstance().orderedExecutor
            CacheOperationExecutor(ordered, CACHE_OP_EXECUTOR_NAME)
        }

        /**
         * The runner used when a caller passes none: the ordered one, so cache operations stay serial.
         */
        val default: CacheOperationRunner get() = orderedRunner
    }
}
