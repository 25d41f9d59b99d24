/*
 * Combines two actions on one argument. Mode 0 takes the next id under the shared lock and wraps
 * the ViewInflater argument and both actions in a PaymentMethodChosenListener. Every other mode
 * runs first and then second with the same argument and returns Unit.
 */
package app.runtime

import kotlin.jvm.internal.Lambda

class SequenceAction(
    @JvmField val first: (Any?) -> Any?,
    @JvmField val second: (Any?) -> Any?,
    @JvmField val mode: Int
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val id = synchronized(lock) { nextId++ }
                return PaymentMethodChosenListener(id, p1 as ViewInflater, first, second)
            }
            1 -> {
                invokeBoth(p1)
                return Unit
            }
            2 -> {
                invokeBoth(p1)
                return Unit
            }
            else -> {
                invokeBoth(p1)
                return Unit
            }
        }
    }

    fun invokeBoth(state: Any?) {
        first.invoke(state)
        second.invoke(state)
    }
}
