/*
 * Adapts four different sources to one Iterator, using count and cursor differently per kind. For
 * the ordered set, cursor is the next key and count the number of keys returned. For the
 * generator, count is a state flag and cursor the last value. For the slice and the indexed map,
 * cursor is the underlying iterator and count the current index. The constructor chosen fixes the
 * kind, and every later cast assumes the matching source type.
 */
package app.collections

import app.persistent.PersistentSet
import app.sequences.SketchHits
import app.sequences.TextSequenceBuilder
import app.util.IndexChecks
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

// One iterator for several sources, chosen by kind: 0 walks the linked keys of a persistent
// ordered set, 1 generates values, 2 iterates a slice of a sequence, 3 maps elements with their index.
internal class PersistentIterator : Iterator<Any?> {
    private val kind: Int
    private val source: Any
    /**
     * The states for kind 1 are -2 not started, -1 successor pending, 1 value ready and 0
     * exhausted.
     */
    private var count: Int = 0
    private var cursor: Any? = null

    constructor(map: PersistentSet, firstKey: Any?) {
        this.kind = 0
        this.cursor = firstKey
        this.source = map
    }

    constructor(sequence: TextSequenceBuilder) {
        this.kind = 3
        this.source = sequence
        this.cursor = (sequence.source as Sequence<*>).iterator()
    }

    constructor(builder: SketchHits) {
        this.kind = 2
        this.source = builder
        this.cursor = builder.sequence.iterator()
    }

    constructor(builder: TextSequenceBuilder, direction: Int) {
        this.kind = 1
        this.source = builder
        this.count = -2
    }

    // Computes the initial value on the first call, then each value from the previous one
    private fun advance() {
        val d = source as TextSequenceBuilder
        val value = if (this.count == -2) {
            (d.source as Function0<Any?>).invoke()
        } else {
            (d.step as Function1<Any, Any?>).invoke(this.cursor!!)
        }
        this.cursor = value
        // A null value ends the generator, because count 0 makes hasNext false and next throw.
        this.count = if (value == null) 0 else 1
    }

    // Skips elements until the start index of the slice is reached
    private fun skipEntries() {
        val b = this.source as SketchHits
        // The loop also stops when the source runs out, so a start index past the end leaves
        // hasNext false.
        while (this.count < b.startIndex && (this.cursor as Iterator<*>).hasNext()) {
            (this.cursor as Iterator<*>).next()
            this.count = this.count + 1
        }
    }

    override fun hasNext(): Boolean {
        return when (this.kind) {
            // The walk ends after size keys, whatever the cursor holds.
            0 -> this.count < (this.source as Map<*, *>).size
            1 -> {
                if (this.count < 0) {
                    this.advance()
                }
                this.count == 1
            }
            2 -> {
                this.skipEntries()
                this.count < (this.source as SketchHits).endIndex && (this.cursor as Iterator<*>).hasNext()
            }
            else -> (this.cursor as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? {
        when (this.kind) {
            0 -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                } else {
                    val value: Any? = this.cursor
                    this.count = count + 1
                    // A missing entry means the key can no longer be found by its hash, and this
                    // is reported as ConcurrentModificationException.
                    val links = (this.source as Map<*, *>)[value] ?: throw ConcurrentModificationException(
                        "Hash code of an element (" + value + ") has changed after it was added to the persistent set."
                    )
                    // Moves to the successor stored in the key's Links entry.
                    this.cursor = (links as Links).next
                    return value
                }
            }
            1 -> {
                if (this.count < 0) {
                    this.advance()
                }
                return if (this.count == 0) {
                    throw NoSuchElementException()
                } else {
                    val b = this.cursor
                    // -1 makes the next hasNext or next call compute the successor from the value
                    // just returned.
                    this.count = -1
                    b
                }
            }
            2 -> {
                this.skipEntries()
                // With startIndex 2 and endIndex 5 over a to f, it skips a and b, returns c, d and
                // e with count 3, 4 and 5, then throws.
                return if (this.count >= (this.source as SketchHits).endIndex) {
                    throw NoSuchElementException()
                } else {
                    this.count = this.count + 1
                    (this.cursor as Iterator<*>).next()
                }
            }
            else -> {
                val b = (this.source as TextSequenceBuilder).step as Function2<Int, Any?, Any?>
                val d = this.count
                this.count = d + 1
                // count becomes negative only after passing Int.MAX_VALUE, so overflowing indices
                // throw instead of being passed to step.
                if (d < 0) {
                    IndexChecks.throwIndexOverflow()
                }
                return b.invoke(d, (this.cursor as Iterator<*>).next())
            }
        }
    }
}
