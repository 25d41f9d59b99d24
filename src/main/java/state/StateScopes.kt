package state

import java.util.concurrent.atomic.AtomicReference

/*
 * Scopes in which state reads are reported to observers, and the process-wide scope that collects
 * writes until they are applied. The lock and the apply observers are the ones of app.runtime, so
 * an app.runtime.Unregistrar of mode 0 removes an observer registered here.
 */

/** Told each state object read inside a scope. */
typealias StateObserver = (Any) -> Unit

/** A scope that reports each state read inside it to [readObserver]. */
abstract class StateScope(@JvmField val readObserver: StateObserver?) {
    @JvmField
    var disposed = false

    /** A scope inside this one that reports reads to this scope's observer and to [observer]. */
    open fun nested(observer: StateObserver?): StateScope = ObservingStateScope(null, merge(readObserver, observer))

    open fun dispose() {
        disposed = true
    }

    companion object {
        /** Makes [scope] this thread's current scope again (null: none). */
        @JvmStatic
        fun restore(scope: StateScope?) {
            StateScopes.current.set(scope)
        }

        @JvmStatic
        fun merge(first: StateObserver?, second: StateObserver?): StateObserver? = when {
            first == null -> second
            second == null -> first
            else -> { value -> first(value); second(value) }
        }
    }
}

/** A scope whose writes are collected in [modified] until they are applied. */
open class MutableStateScope(readObserver: StateObserver?) : StateScope(readObserver) {
    @JvmField
    var modified: MutableSet<Any>? = null

    fun recordWrite(value: Any) {
        (modified ?: HashSet<Any>().also { modified = it }).add(value)
    }
}

/** The process-wide scope that holds the writes made outside any other scope. */
class GlobalStateScope : MutableStateScope(null)

/** A scope over [parent] that reports reads to the parent's observer and to [observer]. */
class ObservingStateScope(@JvmField val parent: MutableStateScope?, observer: StateObserver?) :
    MutableStateScope(StateScope.merge(parent?.readObserver, observer))

object StateScopes {
    /** The scope current on each thread (null: none). */
    @JvmField
    val current = ThreadLocal<StateScope?>()

    @JvmField
    val lock: Any = app.runtime.lock

    /** Observers told the states written in the global scope and that scope, once applied. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val applyObservers: MutableList<Any?> = app.runtime.suspendRegistry as MutableList<Any?>

    @JvmField
    val globalScope = AtomicReference(GlobalStateScope())

    /**
     * Runs [action] on the global scope under [lock], starts a fresh global scope, then hands the
     * old scope's writes to every apply observer (nothing when there were none).
     */
    @JvmStatic
    fun advance(action: (Any?) -> Any?) {
        val global: GlobalStateScope
        val observers: List<Any?>
        synchronized(lock) {
            global = globalScope.get()
            action(global)
            globalScope.set(GlobalStateScope())
            observers = applyObservers.toList()
        }
        val modified = global.modified
        if (!modified.isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            observers.forEach { (it as (Any?, Any?) -> Unit)(modified, global) }
        }
    }
}
