package app.runtime

/**
 * Observes which state objects each scope reads. [observedStores] holds one [ObservedStore] a
 * scope; [pendingCallbacks] holds the callbacks with the changed values that still wait for them.
 * A change is handed to [changeExecutor], which runs it when it likes (on the main thread, say).
 */
class StateObserver(@JvmField val changeExecutor: (Any?) -> Any?) {
    @JvmField
    val observedStores = ItemVector()

    @JvmField
    val pendingCallbacks = ItemVector()

    /** Guards [currentMap] and the stores. */
    @JvmField
    val lock = Any()

    /** While paused, reads are not recorded. */
    @JvmField
    var isPaused = false

    /** The store of the scope being observed now, if any. */
    @JvmField
    var currentMap: ObservedStore? = null
}

/** A state value that can be set, as the configuration lambda writes it. */
typealias MutableValue = runtime.StateValue

/** The first [size] slots of [items] hold the entries. */
class ItemVector {
    @JvmField
    var items: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size = 0

    /** The same slots as [items]. */
    val content: Array<Any?> get() = items

    fun add(item: Any?) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = item
    }
}

/** A callback and the values it has still to be called with. */
class CallbackEntry(@JvmField val callback: (Any?) -> Any?) {
    @JvmField
    val pendingValues: MutableList<Any?> = ArrayList()
}

/** What one scope read: for each state object, the values (readers) that depend on it. */
class ObservedStore {
    /** The readers found changed by the last notification. */
    @JvmField
    val all: MutableSet<Any?> = HashSet()

    @JvmField
    val itemStore = ItemStore()

    /** The scope whose reads are recorded now. */
    @JvmField
    var currentScope: Any? = null

    /** The same store, read as the scopes that each state object was read in. */
    val scopes: ItemStore get() = itemStore
}

/**
 * Keys (state objects) in [values], each with its set of readers in [valueSets] at the same index.
 * The first [size] entries of [valueOrder] are the indices in use.
 */
class ItemStore {
    @JvmField
    var values: Array<Any?> = arrayOfNulls(8)

    @JvmField
    var valueSets: Array<IdValueSet?> = arrayOfNulls(8)

    @JvmField
    var valueOrder: IntArray = IntArray(8) { it }

    @JvmField
    var size = 0

    /** The index of [key], or -1. */
    fun indexOf(key: Any?): Int {
        for (slot in 0 until size) {
            val index = valueOrder[slot]
            if (values[index] === key) return index
        }
        return -1
    }

    /** The readers of the key at [index]. */
    fun getValues(index: Int): List<Any?> {
        val set = valueSets[index] ?: return emptyList()
        return set.values.copyOf(set.size).toList()
    }

    /** Records that [value] read [key]. */
    fun add(key: Any?, value: Any?) {
        var index = indexOf(key)
        if (index < 0) {
            if (size == values.size) {
                val newSize = size * 2
                values = values.copyOf(newSize)
                valueSets = valueSets.copyOf(newSize)
                valueOrder = valueOrder.copyOf(newSize).also { for (i in size until newSize) it[i] = i }
            }
            index = valueOrder[size++]
            values[index] = key
        }
        val set = valueSets[index] ?: IdValueSet().also { valueSets[index] = it }
        set.add(value)
    }
}

/** A set of readers kept by identity: the first [size] slots of [values]. */
class IdValueSet {
    @JvmField
    var values: Array<Any?> = arrayOfNulls(4)

    @JvmField
    var size = 0

    fun add(value: Any?) {
        for (i in 0 until size) if (values[i] === value) return
        if (size == values.size) values = values.copyOf(size * 2)
        values[size++] = value
    }
}

/** The change handed to [StateObserver.changeExecutor]: it calls the pending callbacks. */
class StateObserverChange(@JvmField val observer: StateObserver, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        DeferredProvider(observer, 0).runAction()
    }
}
