/*
 * Runs a stored list of actions against one argument, in list order, and returns Unit. Mode 0
 * calls each element as a function and drops its result; any other mode casts the argument to
 * LayoutScope and adds each element as a LayoutItem.
 */
package app.runtime

import app.layout.LayoutItem
import app.layout.LayoutScope
import kotlin.jvm.internal.Lambda

class ChainedAction(actions: ArrayList<*>, @JvmField val mode: Int) : Lambda<Any>(1), (Any?) -> Any {

    @JvmField
    val actions: List<*> = actions

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                for (index in actions.indices) {
                    (actions[index] as (Any?) -> Any?).invoke(p1)
                }
            }
            else -> {
                val scope = p1 as LayoutScope
                for (index in actions.indices) {
                    with(scope) { addItem(actions[index] as LayoutItem) }
                }
            }
        }
        return Unit
    }
}
