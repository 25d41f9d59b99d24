package saveable

import saveable.b_2
import saveable.e_2
import saveable.l_2
import app.runtime.q_2
import kotlin.jvm.internal.Lambda
import app.callbacks3.e2_2

/**
 * StateValueGetter: reads the saver currently held by the captured state and applies it,
 * with a fresh scope, to the captured value, returning the saved representation (or null).
 */
class StateValueGetter(@JvmField val holder: q_2, @JvmField val value: Any?, owner: e_2) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // The saver is read again on every call, so replacing it in the holder affects the next
        // save.
        val saver = (holder as e2_2).value as l_2
        val scope = b_2()
        return saver.a.invoke(scope, value)
    }
}
