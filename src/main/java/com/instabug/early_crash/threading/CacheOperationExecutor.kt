package com.instabug.early_crash.threading

import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Callable

/**
 * [CacheOperationRunner] that runs every operation on the ordered executor's queue named [name],
 * so cache operations never overlap. [execute] waits for the result; [post] does not.
 */
internal class CacheOperationExecutor(
    private val executor: OrderedExecutorService,
    private val name: String,
) : CacheOperationRunner {

    override fun <T> execute(operation: () -> T): T = executor.submit(name, Callable { operation() }).get()

    override fun post(operation: () -> Unit) {
        executor.execute(name) { operation() }
    }
}
