package app.dispatch

import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * UuidSupplier: kind 0 returns a new random UUID string, any other kind returns null.
 */
class UuidSupplier(@JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            // Every call creates a new random string; nothing is cached between calls.
            0 -> return UUID.randomUUID().toString()
        }
        return null
    }

    companion object {
        /** Shared instance that always returns null. */
        @JvmField
        val EMPTY = UuidSupplier(1)
    }
}
