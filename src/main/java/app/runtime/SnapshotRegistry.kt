package app.runtime

/*
 * The shared state that this package's lambdas read and change: the lock, the id counter, the set
 * of ids still in use and the registered observers. Every change is made while holding [lock].
 */

/** Guards every read and change of the state below. */
@JvmField
val lock = Any()

/** The next id to hand out; taken and incremented under [lock]. */
@JvmField
var nextId = 1

/** The current states of the holders registered through ResultMapper's mode 1. */
@JvmField
var registry: Set<Any?> = emptySet()

/** Observers called with the changed states and the scope they were applied in. */
@JvmField
val suspendRegistry: MutableList<Function2<Any?, Any?, Unit>> = ArrayList()

/** Observers called with each written state. */
@JvmField
val functionRegistry: MutableList<Function1<Any?, Unit>> = ArrayList()

/** The ids that are invalid in the current global scope. */
@JvmField
var globalInvalid = ViewInflater(0L, 0L, 0, null)

/**
 * Runs [action] on the current set of invalid ids under [lock], then hands every registered
 * function observer the same set.
 */
fun dispatch(action: (Any?) -> Any?): Any? {
    val result: Any?
    val observers: List<Function1<Any?, Unit>>
    val invalid: ViewInflater
    synchronized(lock) {
        invalid = globalInvalid
        result = action.invoke(invalid)
        observers = functionRegistry.toList()
    }
    observers.forEach { it.invoke(invalid) }
    return result
}

/**
 * A set of ids: bit i of [lowBits] stands for id offset + i, bit i of [highBits] for id
 * offset + 64 + i, and ids below [offset] are listed in [pendingIndices].
 */
class ViewInflater(
    @JvmField val lowBits: Long,
    @JvmField val highBits: Long,
    @JvmField val offset: Int,
    @JvmField val pendingIndices: IntArray?
) {
    fun contains(id: Int): Boolean {
        val bit = id - offset
        return when {
            bit in 0 until 64 -> (lowBits and (1L shl bit)) != 0L
            bit in 64 until 128 -> (highBits and (1L shl (bit - 64))) != 0L
            bit < 0 -> pendingIndices?.contains(id) == true
            else -> false
        }
    }
}

/** A holder whose current state is added to [registry] when it is registered. */
interface ProgressViewModel {
    fun currentState(): Any?
}

/** A scope under [id] that reports each read state to [readObserver]; [invalid] is not seen. */
class HandlePopup(
    @JvmField val id: Int,
    @JvmField val invalid: ViewInflater,
    @JvmField val readObserver: (Any?) -> Any?
) {
    fun isValid(stateId: Int): Boolean = stateId <= id && !invalid.contains(stateId)
}

/**
 * A scope under [id] that reports each read state to [readObserver] and each written one to
 * [writeObserver]; [invalid] is not seen.
 */
class PaymentMethodChosenListener(
    @JvmField val id: Int,
    @JvmField val invalid: ViewInflater,
    @JvmField val readObserver: (Any?) -> Any?,
    @JvmField val writeObserver: (Any?) -> Any?
) {
    fun isValid(stateId: Int): Boolean = stateId <= id && !invalid.contains(stateId)
}
