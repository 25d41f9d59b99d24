/*
 * When disposed, removes its target under the shared lock. Mode 0 removes it from suspendRegistry;
 * any other mode removes it from functionRegistry and then dispatches NULL_CHECK.
 */
package app.runtime

import kotlin.jvm.internal.Lambda

class Unregistrar(target: Lambda<*>, @JvmField val mode: Int) {

    @JvmField
    val target: Function<*> = target

    fun dispose() {
        when (mode) {
            0 -> {
                val key = target as Function2<Any?, Any?, Unit>
                synchronized(lock) { suspendRegistry.remove(key) }
            }
            else -> {
                val key = target as Function1<Any?, Unit>
                synchronized(lock) { functionRegistry.remove(key) }
                dispatch(NullCheckAction.NULL_CHECK)
            }
        }
    }
}
