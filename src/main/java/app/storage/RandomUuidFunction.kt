/*
 * Singleton zero-argument function returning a fresh random UUID each call.
 */
package app.storage

import java.util.UUID

object RandomUuidFunction : () -> Any {
    override fun invoke(): Any {
        return UUID.randomUUID()
    }
}
