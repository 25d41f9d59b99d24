package app.util.pool

import androidx.core.util.Pools.Pool

/**
 * A simple non thread safe manner pool of objects backed by an array.
 *
 * @param size The maximum number of instances in the pool.
 * @param mode 0 for a plain pool; any other value also refuses an instance that is already pooled.
 */
open class ObjectPool(
    size: Int,
    val mode: Int,
) : Pool<Any> {

    /**
     * Hands out the most recently released instance first; returns null when the pool is empty.
     */
    override fun acquire(): Any? {
        return if (mode == 0) {
            if (poolSize > 0) {
                val lastPooledIndex = poolSize - 1
                val instance = pool[lastPooledIndex]
                // The slot is cleared so the pool keeps no reference to an instance it has handed
                // out.
                pool[lastPooledIndex] = null
                poolSize--
                return instance
            }
            null
        } else {
            if (poolSize > 0) {
                val lastPooledIndex = poolSize - 1
                val instance = pool[lastPooledIndex]
                pool[lastPooledIndex] = null
                poolSize--
                @Suppress("UNCHECKED_CAST")
                instance
            } else {
                null
            }
        }
    }

    /**
     * Return an instance to the pool.
     *
     * @param instance The instance to release.
     * @return True if the instance was added to the pool.
     */
    override fun release(instance: Any): Boolean {
        if (mode == 0) {
            // A full pool refuses the instance and returns false; the caller keeps ownership.
            if (poolSize < pool.size) {
                pool[poolSize] = instance
                poolSize++
                return true
            }
            return false
        } else {
            // Duplicate check compares identity, not equals, and scans every pooled slot on each
            // release.
            if (isInPool(instance)) {
                error("Already in the pool!")
            }
            if (poolSize < pool.size) {
                pool[poolSize] = instance
                poolSize++
                return true
            }
            return false
        }
    }

    /**
     * Only slots below poolSize are scanned; higher slots are always null.
     */
    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until poolSize) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    /**
     * Pooled instances always sit in slots 0 until poolSize.
     */
    var poolSize: Int = 0

    val pool: Array<Any?> = if (mode != 1) {
        // Zero or negative sizes throw IllegalArgumentException when the pool is built.
        kotlin.require(size > 0) { "The max pool size must be > 0" }
        arrayOfNulls(size)
    } else {
        kotlin.require(size > 0) { "The max pool size must be > 0" }
        arrayOfNulls(size)
    }
}
