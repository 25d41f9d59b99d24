/*
 * Runs one of two deferred actions as a plain no-argument function. Modes 0 and 1 start a purchase
 * through PurchaseHelper with the activity, action source and subscribe request. Any other mode
 * starts a transition on a container and places a completion listener in a reference holder shared
 * with the caller. The caller sees that listener through the holder's element once execute
 * returns.
 */
package app.purchase

import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity as k0_2
import androidx.fragment.app.o_2
import app.billing2.GoogleSubscribeRequest
import app.callbacks3.ClickListenerWithArgs
import app.parcel.ActionSource
import app.store.PurchaseHelper
import kotlin.jvm.internal.Ref.ObjectRef as b0_2

/**
 * mode decides how the untyped fields are cast. For 0 and 1, host must be k0_2, payload
 * GoogleSubscribeRequest and extra ActionSource. For any other value, target must be o_2, host
 * ViewGroup and extra a Ref.ObjectRef (b0_2). A mismatch throws ClassCastException.
 */
class FragmentOperationTask(
    private val target: Any,
    private val host: KeyEvent.Callback,
    private val payload: Any,
    private val extra: Any,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Every branch calls execute, so invoke and execute behave the same for all modes.
        when (mode) {
            0 -> execute()
            1 -> execute()
            else -> execute()
        }
    }

    fun execute() {
        when (mode) {
            0 -> {
                val fragment = host as k0_2
                val request = payload as GoogleSubscribeRequest
                val actionSource = extra as ActionSource
                (target as PurchaseHelper).launchPurchase(fragment, actionSource, request)
            }
            1 -> {
                val fragment = host as k0_2
                val request = payload as GoogleSubscribeRequest
                val actionSource = extra as ActionSource
                (target as PurchaseHelper).launchPurchase(fragment, actionSource, request)
            }
            else -> {
                val operation = target as o_2
                val transitionImpl = operation.f
                val container = host as ViewGroup
                // The result is stored on the operation before the null check. A failed start
                // therefore leaves q null on the operation and throws IllegalStateException naming
                // the payload and container.
                operation.q = transitionImpl.i(container, payload)
                if (operation.q == null) {
                    throw IllegalStateException(
                        "Unable to start transition $payload for container $container."
                    )
                }
                // The unchecked cast only checks the holder's type. Setting element hands the
                // listener, built from 6, the operation and the container, to whoever owns the
                // holder.
                val onComplete = extra as b0_2<Any?>
                onComplete.element = ClickListenerWithArgs(6, operation, container)
                // Level 2 is verbose in android.util.Log, so the message is only built when
                // verbose logging is enabled for this tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v(
                        "FragmentManager",
                        "Started executing operations from ${operation.d} to ${operation.e}"
                    )
                }
            }
        }
    }
}
