package app.input

import android.os.Bundle
import android.os.Parcel
import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.media3.common.text.Cue
import androidx.media3.common.util.BundleCollectionUtil

import events.EventLogger

import kotlin.jvm.internal.Lambda as l_2

import app.runtime.DispatchingLambda
import state.GlobalStateScope
import state.MutableStateScope
import state.ObservingStateScope
import state.StateObserver
import state.StateScope
import state.StateScopes
import app.runtime.Unregistrar

/**
 * Default editing hooks that hand key listeners and input connections through unchanged,
 * together with shared geometry, serialization and state-scope helpers.
 */
open class EditorHelper(@JvmField val type: Int) : EmojiEditorHooks {
    /**
     * The default passes the connection back unchanged and ignores editorInfo, so a null
     * connection stays null.
     */
    open fun wrapInputConnection(
        inputConnection: InputConnection?,
        editorInfo: EditorInfo?
    ): InputConnection? {
        return inputConnection
    }

    open fun filterKeyListener(
        listener: KeyListener?
    ): KeyListener? {
        return listener
    }

    open fun onEnabledChanged(enabled: Boolean) {}

    open fun isActive(): Boolean {
        return false
    }

    /**
     * This is final, so subclasses cannot change it. Type 2 prints as "Empty" and every other type
     * uses the default Object text.
     */
    final override fun toString(): String {
        return when (type) {
            2 -> "Empty"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: EditorHelper? = null

        /** Area of the triangle whose corners are given as consecutive x, y pairs. */
        @JvmStatic
        fun triangleArea(points: FloatArray): Float {
            // At least six floats are required; a shorter array throws on these reads. Values past
            // index 5 are ignored.
            val x0 = points[0]
            val y0 = points[1]
            val x1 = points[2]
            val y1 = points[3]
            val x2 = points[4]
            val y2 = points[5]
            val area = EventLogger.scaledDifference(
                x0,
                y2,
                x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1,
                0.5f
            )
            // The sign is dropped so the same three corners give the same area in either winding
            // order.
            return if (area < 0.0f) -area else area
        }

        @JvmStatic
        fun valuesMatch(x: Double, first: (Double) -> Double, second: (Double) -> Double): Boolean {
            // This is an absolute tolerance of 0.001, so 1.0 and 1.0009 match. If either function
            // returns NaN, the comparison is false and this returns false.
            return Math.abs(first(x) - second(x)) <= 0.001
        }

        @JvmStatic
        fun cross(ax: Float, ay: Float, bx: Float, by: Float): Float {
            // For example, a = (1, 0) and b = (0, 1) gives 1, while swapping them gives -1.
            return ax * by - ay * bx
        }

        @JvmStatic
        fun marshall(time: Long, items: List<Cue>): ByteArray {
            val list = BundleCollectionUtil.toBundleArrayList(items, Cue::toSerializableBundle)
            val bundle = Bundle()
            // Readers must use keys "c" for the list and "d" for the time.
            bundle.putParcelableArrayList("c", list)
            bundle.putLong("d", time)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            // The returned bytes remain usable after the parcel goes back to the pool.
            parcel.recycle()
            return bytes
        }

        /** Runs [block] inside a scope that reports to [observer]. */
        @JvmStatic
        fun observe(observer: StateObserver?, block: () -> Unit) {
            // With no observer, the block runs directly and no scope is created or disposed.
            if (observer == null) {
                block()
                return
            }
            val current = StateScopes.current
            val previous = current.get() as StateScope?
            val scope: StateScope
            // A non-mutable current scope is nested. Otherwise a new observing scope wraps the
            // mutable one, or null when none is current.
            if (previous != null && previous !is MutableStateScope) {
                scope = previous.nested(observer)
            } else {
                scope = ObservingStateScope(previous as? MutableStateScope, observer)
            }
            try {
                // The scope that was current is restored even if block throws, so the new scope
                // never stays current.
                val restored = current.get() as StateScope?
                current.set(scope)
                try {
                    block()
                } finally {
                    StateScope.restore(restored)
                }
            } finally {
                // Disposal comes after the restore, so a disposed scope is never left current.
                scope.dispose()
            }
        }

        @JvmStatic
        fun registerApplyObserver(observer: (Set<Any>, StateScope) -> Unit): Unregistrar {
            StateScopes.advance { }
            synchronized(StateScopes.lock) {
                // The observer list is changed only while holding StateScopes.lock.
                StateScopes.applyObservers.add(observer)
            }
            return Unregistrar(observer as l_2<*>, 0)
        }

        @JvmStatic
        fun sendApplyNotifications() {
            // Only the check runs under the lock; the advance call below runs outside it. A null
            // or empty modified set does nothing.
            val hasChanges = synchronized(StateScopes.lock) {
                val modified = (StateScopes.globalScope.get() as GlobalStateScope).modified
                modified != null && !modified.isEmpty()
            }
            if (hasChanges) {
                StateScopes.advance { }
            }
        }
    }
}
