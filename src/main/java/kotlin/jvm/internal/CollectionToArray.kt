/*
 * Copies a collection into an array by walking its iterator rather than trusting size alone, so a
 * collection whose count changes during the copy still yields exactly the elements read. The first
 * form sizes a new array from size and grows or trims it as needed; the second reuses the caller's
 * array when it is large enough.
 */
package kotlin.jvm.internal

public object CollectionToArray {
    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size

        if (size == 0) return EMPTY_ARRAY

        val it = collection.iterator()
        // A positive size with no elements to iterate still gives the shared empty array.
        if (!it.hasNext()) return EMPTY_ARRAY

        var result = arrayOfNulls<Any?>(size)
        var resultIndex = 0

        while (true) {
            result[resultIndex++] = it.next()
            if (resultIndex == result.size) {
                if (!it.hasNext()) return result

                // Grows by about half: a full array of 4 becomes (12 + 1) ushr 1 = 6 slots.
                var capacity = ((resultIndex * 3) + 1) ushr 1
                // Check if capacity is the same as size or has overflown.
                if (capacity <= resultIndex) {
                    if (resultIndex < Int.MAX_VALUE - 2) {
                        // Grow to the largest allowed size
                        capacity = Int.MAX_VALUE - 2
                    } else {
                        throw OutOfMemoryError()
                    }
                }
                result = result.copyOf(capacity)
            } else {
                // The iterator ran out before the array filled, so the copy is trimmed to the
                // elements read.
                if (!it.hasNext()) return result.copyOf(resultIndex)
            }
        }
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
        val size = collection.size

        // An empty collection marks the end by nulling a's first slot, if it has one.
        if (size == 0) {
            if (a.isNotEmpty())
                a[0] = null
            return a
        }

        val it = collection.iterator()
        if (!it.hasNext()) {
            if (a.isNotEmpty())
                a[0] = null
            return a
        }

        // A too-small a is replaced by a new array of a's component type, so the element type is
        // kept.
        var result = if (size <= a.size)
                        a
                       else
                        @Suppress("UNCHECKED_CAST")
                        (java.lang.reflect.Array.newInstance(a.javaClass.componentType!!, size) as Array<Any?>)
        var resultIndex = 0

        while (true) {
            result[resultIndex++] = it.next()
            if (resultIndex == result.size) {
                if (!it.hasNext()) return result

                var capacity = ((resultIndex * 3) + 1) ushr 1
                // Check if capacity is the same as size or has overflown.
                if (capacity <= resultIndex) {
                    if (resultIndex < Int.MAX_VALUE - 2) {
                        // Grow to the largest allowed size
                        capacity = Int.MAX_VALUE - 2
                    } else {
                        throw OutOfMemoryError()
                    }
                }
                result = result.copyOf(capacity)
            } else {
                if (!it.hasNext()) {
                    if (result !== a) {
                        return result.copyOf(resultIndex)
                    }

                    // When a held every element with room left, the slot after the last element is
                    // set to null to mark the end.
                    a[resultIndex] = null
                    return a
                }
            }
        }
    }
}
