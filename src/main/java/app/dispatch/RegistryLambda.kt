package app.dispatch

import android.os.Bundle
import app.dispatch.a_2
import app.dispatch.b_2
import app.dispatch.c_2
import app.session.j_2
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import n5.f0_2
import n5.n_2
import app.callbacks3.i2_2

/**
 * RegistryLambda:
 *   kind 0 -> registers a launcher with the captured registry, stores it in the captured holder
 *             and returns the dispose handle.
 *   other  -> marks the entry as found, takes the back stack slice up to the entry and adds the entry.
 */
class RegistryLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Serializable,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val coroutine = first as a_2
                val viewModel = second as j_2
                val orderId = third as String
                val callback = fourth as f.b_2
                val dispatcher = fifth as i2_2
                // Kind 0 ignores the input. The result of d is stored on the captured holder
                // before the returned handle is built around it.
                val loading = viewModel.d(orderId, callback, b_2(dispatcher, 0))
                coroutine.a = loading
                return c_2(coroutine, 0)
            }
            else -> {
                val entry = input as n_2
                val found = first as Ref.BooleanRef
                // This is set before the lookup, so it is true even when the entry is not in the
                // back stack.
                found.element = true
                val backStack = second as List<*>
                // The lookup uses equals(); if nothing matches, an empty list is passed and the
                // counter is left unchanged.
                val index = backStack.indexOf(entry)
                val entries = if (index != -1) {
                    val counter = third as Ref.IntRef
                    val start = counter.element
                    // The slice runs from the counter to the entry inclusive, then the counter
                    // moves past it. For example, counter 0 and index 2 pass items 0..2 and set
                    // the counter to 3. An index below the counter makes subList throw.
                    backStack.subList(start, index + 1).also { counter.element = index + 1 }
                } else {
                    emptyList<n_2>()
                }
                (fourth as f0_2).a(
                    entry.c,
                    fifth as Bundle,
                    entry,
                    entries,
                )
                return Unit
            }
        }
    }
}
