/*
 * Both modes only cast the input to ViewInflater and return Unit, so any other input, null
 * included, throws. The two shared instances differ only in mode.
 */
package app.runtime

import kotlin.jvm.internal.Lambda

class NullCheckAction(@JvmField val mode: Int) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        when (mode) {
            0 -> return Unit.also { input as ViewInflater }
            else -> return Unit.also { input as ViewInflater }
        }
    }

    companion object {

        @JvmField
        val NULL_CHECK = NullCheckAction(0)

        @JvmField
        val NULL_CHECK_ALT = NullCheckAction(1)

    }
}
